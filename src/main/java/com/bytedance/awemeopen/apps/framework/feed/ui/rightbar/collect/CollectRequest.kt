package com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect

import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter
import com.bytedance.awemeopen.CollectElement
import com.bytedance.awemeopen.CollectService
import com.bytedance.awemeopen.CollectToastHelper
import com.bytedance.awemeopen.appservice.AoServiceManager

/**
 * Sends one collect or uncollect of the element's video at a time; the element's state follows
 * the answer through the repository's listener, a success is reported and a failure is told to the
 * user.
 */
internal object CollectRequest {
    @JvmStatic
    fun send(element: CollectElement, collect: Boolean) {
        if (element.isCollectPending) return
        element.isCollectPending = true
        element.isCollectRequested = true
        val aid = CollectElement.requireData(element).aweme.aid ?: return
        AoServiceManager.get(CollectService::class.java).requestCollect(element.activity, aid, collect) { result ->
            element.isCollectPending = false
            result.onFailure { CollectToastHelper.INSTANCE.showCollectError(element.activity, it, !collect) }
                .onSuccess { AosEventReporter.reportCollect(element.viewModel.getPageName(), CollectElement.requireData(element), collect) }
        }
    }
}
