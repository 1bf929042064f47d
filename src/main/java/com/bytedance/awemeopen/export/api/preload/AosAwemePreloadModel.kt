package com.bytedance.awemeopen.export.api.preload

import com.bytedance.awemeopen.ItemModel

/**
 * A feed item the host asks to preload, by its id.
 */
class AosAwemePreloadModel(private val aid: String) : ItemModel<AosAwemePreloadModel> {
    @Volatile
    private var retryTimes = 0

    override fun id() = aid

    override fun getRetryTimes() = retryTimes

    fun onRetry() {
        retryTimes++
    }
}
