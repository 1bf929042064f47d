package com.bytedance.awemeopen;

/**
 * The items waiting to be preloaded.
 */
public interface PreloadQueue<T> {
    /** False when the queue is full. */
    boolean offer(T item);

    /** Waits for the next item. */
    T take() throws InterruptedException;

    int size();
}
