package com.bytedance.awemeopen;

/**
 * Puts the item in the queue; only a full queue stops it here.
 */
public final class PreloadEnqueueStrategy<T> implements ModelValidator {
    private final PreloadQueue<T> queue;

    public PreloadEnqueueStrategy(PreloadQueue<T> queue) {
        this.queue = queue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PreloadCheckResult validate(Object data) {
        if (queue.offer((T) data)) {
            return new PreloadCheckResult(false, "");
        }
        return new PreloadCheckResult(true, "preload queue is full");
    }
}
