/*
 * A preload queue that holds at most capacity items, backed by a blocking linked queue.
 */
package com.bytedance.awemeopen;

import java.util.concurrent.LinkedBlockingQueue;

public final class BoundedPreloadQueue<T> implements PreloadQueue<T> {
    private final LinkedBlockingQueue<T> items;

    public BoundedPreloadQueue(int capacity) {
        this.items = new LinkedBlockingQueue<>(capacity);
    }

    @Override
    public boolean offer(T item) {
        // Returns false instead of waiting when full.
        return items.offer(item);
    }

    @Override
    public T take() throws InterruptedException {
        // Waits until an item arrives.
        return items.take();
    }

    @Override
    public int size() {
        return items.size();
    }
}
