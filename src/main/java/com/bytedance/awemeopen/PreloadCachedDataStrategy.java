/*
 * Preload check that reports true when a valid entry for the item's id is already in the cache
 * pool. It first tests for the key and then fetches the entry, each under the pool's lock. A
 * missing or invalid entry is removed and gives false with an empty message. A valid entry is read
 * once more through the pool's own get before true is returned with an explanatory message.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadCachedDataStrategy<T extends ItemModel<T>> implements ModelValidator {
    public final CachePool preloadDataCachePool;

    public PreloadCachedDataStrategy(CachePool preloadDataCachePool) {
        Intrinsics.checkNotNullParameter(preloadDataCachePool, "preloadDataCachePool");
        this.preloadDataCachePool = preloadDataCachePool;
    }

    @Override
    public PreloadCheckResult validate(Object obj) {
        ItemModel itemModel = (ItemModel) obj;
        Intrinsics.checkNotNullParameter(itemModel, "data");
        CachePool pool = this.preloadDataCachePool;
        String key = itemModel.id();
        boolean containsKey;
        // The pool's entries are only read while holding its lock.
        try {
            pool.lock.lock();
            containsKey = pool.normalMap.containsKey(key);
        } finally {
            pool.lock.unlock();
        }
        // No key in the pool means nothing is cached for this id, so no removal is needed.
        if (!containsKey) {
            return new PreloadCheckResult(false, "");
        }
        // The lock is released between the two reads, so the entry can vanish in between. The null
        // branch covers that case, as well as a key mapped to null.
        CachePool lookupPool = this.preloadDataCachePool;
        String lookupKey = itemModel.id();
        CacheEntry<Object> cacheEntry;
        try {
            lookupPool.lock.lock();
            cacheEntry = lookupPool.normalMap.get(lookupKey);
        } finally {
            lookupPool.lock.unlock();
        }
        if (cacheEntry == null) {
            // Removes the stale key so the next check sees a clean pool.
            this.preloadDataCachePool.remove(itemModel.id());
            return new PreloadCheckResult(false, "");
        } else if (cacheEntry.isValid()) {
            // The result of this get is discarded; only the call through the pool matters here.
            this.preloadDataCachePool.get(itemModel.id());
            return new PreloadCheckResult(true, "data already in PreloadDataCachePool and validate");
        } else {
            this.preloadDataCachePool.remove(itemModel.id());
            return new PreloadCheckResult(false, "");
        }
    }
}
