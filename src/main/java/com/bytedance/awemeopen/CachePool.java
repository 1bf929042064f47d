/*
 * A bounded cache of CacheEntry values keyed by string, guarded by one ReentrantLock. Each entry
 * lives in two maps: a plain HashMap used for size checks and validity sweeps, and an
 * access-ordered LinkedHashMap whose iteration order puts the least recently used key first. put
 * adds to both maps and then calls shrink, which trims the pool once it holds more than maxSize
 * entries.
 */
package com.bytedance.awemeopen;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class CachePool {
    public final LinkedHashMap<String, CacheEntry<Object>> accessOrderMap;
    public final int maxSize;
    public final HashMap<String, CacheEntry<Object>> normalMap;
    public final ReentrantLock lock;
    public final float shrinkRatio;

    public CachePool() {
        // The third argument, true, makes iteration follow access order, so get and put move a key
        // to the end and the first key is the least recently used.
        this.accessOrderMap = new LinkedHashMap<>(16, 0.75f, true);
        this.normalMap = new HashMap<>();
        this.lock = new ReentrantLock();
        this.shrinkRatio = 0.2f;
        this.maxSize = 100;
    }

    public CacheEntry<Object> get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            lock.lock();
            // Reads from the access-ordered map, so a hit also marks the key as most recently
            // used.
            CacheEntry<Object> result = accessOrderMap.get(key);
            return result;
        } finally {
            lock.unlock();
        }
    }

    /** Keeps the entry as the most recently used, then shrinks the pool past its limit. */
    public void put(String key, CacheEntry<Object> entry) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            lock.lock();
            normalMap.put(key, entry);
            accessOrderMap.put(key, entry);
            shrink();
        } finally {
            lock.unlock();
        }
    }

    public CacheEntry<Object> remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            lock.lock();
            normalMap.remove(key);
            CacheEntry<Object> result = accessOrderMap.remove(key);
            return result;
        } finally {
            lock.unlock();
        }
    }

    // Over the limit: drop invalid entries first, then the least recently used ones
    public final void shrink() {
        Object first;
        if (normalMap.size() > maxSize) {
            VideoCacheLog.INSTANCE.logger.info("<<<<<shrink>>>>>CachePool超过最大" + maxSize + " 限制，先尝试删除过期视频");
            Set<String> keysSet = normalMap.keySet();
            Intrinsics.checkNotNullExpressionValue(keysSet, "normalHashMap.keys");
            // Copies the keys into a list first, so removing from normalMap inside the loop does
            // not disturb the iteration.
            List<String> keys = CollectionsKt.toList(keysSet);
            for (String key : keys) {
                CacheEntry<Object> value = normalMap.get(key);
                // An entry whose value is null or whose isValid() returns false is removed from
                // both maps, keeping the two maps in step.
                if (value == null || !value.isValid()) {
                    normalMap.remove(key);
                    accessOrderMap.remove(key);
                }
            }
        }
        if (normalMap.size() > maxSize) {
            VideoCacheLog.INSTANCE.logger.info("<<<<<shrink>>>>>还是超过最大限制" + maxSize + "，需要删除CachePool 20%的数据");
            // With maxSize 100 and shrinkRatio 0.2 the limit is 20.0, so the loop evicts the 20
            // least recently used keys, taking 101 entries down to 81.
            float limit = maxSize * shrinkRatio;
            while (limit > 0) {
                Set<String> accessKeysSet = accessOrderMap.keySet();
                Intrinsics.checkNotNullExpressionValue(accessKeysSet, "accessOrderLinkedHashMap.keys");
                // Each pass reads the first key again, because the previous pass removed the old
                // head.
                first = CollectionsKt.first(accessKeysSet);

                Intrinsics.checkNotNullExpressionValue(first, "accessOrderLinkedHashMap.keys.first()");
                String eldestKey = (String) first;
                normalMap.remove(eldestKey);
                accessOrderMap.remove(eldestKey);
                limit -= 1;
            }
            VideoCacheLog.INSTANCE.logger.info("<<<<<shrink>>>>>当前CachePool的大小 " + accessOrderMap.size());
        }
    }
}
