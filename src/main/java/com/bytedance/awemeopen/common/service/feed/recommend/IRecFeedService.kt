package com.bytedance.awemeopen.common.service.feed.recommend

import android.app.Application
import com.bytedance.awemeopen.FeedRequest
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback

/** The recommend feed's source: a first page, then the pages after it. */
interface IRecFeedService {
    fun refreshFeed(application: Application, request: FeedRequest, callback: ListCallback<List<Aweme>>)

    fun loadMore(application: Application, request: FeedRequest, callback: ListCallback<List<Aweme>>)
}
