package com.bytedance.awemeopen.apps.framework.feed.preload

import com.bytedance.awemeopen.AwemePreloader
import com.bytedance.awemeopen.CacheEntry
import com.bytedance.awemeopen.FeedRepository
import com.bytedance.awemeopen.PreloadQueue
import com.bytedance.awemeopen.PreloadRegistry
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel
import com.bytedance.awemeopen.infra.base.context.AoContext

/**
 * Takes the queued items one at a time and fetches each into the preload cache; a failed fetch
 * goes back through the pipeline, which drops it after its last retry.
 */
class AosAwemeConsumerThread(private val queue: PreloadQueue<AosAwemePreloadModel>) : Thread("AosAwemeConsumer") {
    override fun run() {
        try {
            while (!isInterrupted) {
                val item = queue.take()
                if (PreloadRegistry.dataCache.get(item.id())?.isValid() == true) continue
                val aweme = FeedRepository.INSTANCE.fetchFeed(
                    AoContext.getApplication(), item.id(), null, null, null, true, null, null, 1,
                    null, null, null, null, null, null,
                ).response?.awemeList?.firstOrNull { it.aid == item.id() }
                if (aweme != null) {
                    PreloadRegistry.dataCache.put(item.id(), CacheEntry<Any>(aweme, System.currentTimeMillis() + TTL_MS))
                } else {
                    item.onRetry()
                    AwemePreloader.preloadBuffer.process(item)
                }
            }
        } catch (e: InterruptedException) {
            // stopped
        }
    }

    companion object {
        /** How long a preloaded item stays valid. */
        const val TTL_MS = 10 * 60_000L
    }
}
