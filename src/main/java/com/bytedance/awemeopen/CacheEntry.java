package com.bytedance.awemeopen;

/**
 * A cached item, valid until its expiry time.
 */
public final class CacheEntry<T> {
    public final T data;
    public final long expireAt;

    public CacheEntry(T data, long expireAt) {
        this.data = data;
        this.expireAt = expireAt;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expireAt;
    }
}
