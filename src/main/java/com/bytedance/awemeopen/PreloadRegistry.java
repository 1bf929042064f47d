package com.bytedance.awemeopen;

/**
 * The preloaded feed items, one pool under the names its callers use.
 */
public final class PreloadRegistry {
    public static final CachePool cachePool = new CachePool();
    public static final CachePool dataCache = cachePool;
}
