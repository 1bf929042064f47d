package com.bytedance.awemeopen

/**
 * The profile feed about to open: whose list, which list, its page size and paging state, the
 * items it already holds and the one tapped.
 */
object ProfileType {
    sealed class Kind {
        object Likes : Kind()

        object Mix : Kind()
    }

    object FeedSource {
        object Works : Kind()
    }

    class PendingFeed(
        val secUid: String, val kind: Kind, val count: Int, val cursor: Long,
        val hasMore: Boolean, val items: List<FeedItemData>, val position: Int,
    )

    var pending: PendingFeed? = null

    fun prepareFeed(secUid: String, kind: Kind, count: Int, cursor: Long, hasMore: Boolean, items: List<FeedItemData>, position: Int) {
        pending = PendingFeed(secUid, kind, count, cursor, hasMore, items, position)
    }
}

/** The likes list the profile feed pages on. */
object LikesFeedViewModelStore {
    @JvmField
    var viewModel: com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel? = null
}

/** The works list the profile feed pages on. */
object ViewModelHolder {
    @JvmField
    var viewModel: com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorksFragmentViewModel? = null
}

/** Given a page of a user's videos, with the cursor after it. */
interface AwemeListCallback {
    fun onDataLoaded(data: List<com.bytedance.awemeopen.bizmodels.feed.Aweme>, cursor: Long, hasMore: Boolean)

    fun onFail(e: Exception)
}
