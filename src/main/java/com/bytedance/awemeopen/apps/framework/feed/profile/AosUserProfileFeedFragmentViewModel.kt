package com.bytedance.awemeopen.apps.framework.feed.profile

import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel

/** The feed of another user's videos, and the item it shows now. */
class AosUserProfileFeedFragmentViewModel : FeedPagerListViewModel() {
    var currentFeed: FeedItemData? = null

    override fun getPageTag() = "others_homepage"
}
