/*
 * Shows a user's videos, taken from a profile list, in a full-screen video pager that opens at a
 * given position. The view model reads the pending ProfileType source once, when it is created: a
 * refresh rewraps that source's items, and a load more, only when the source is a works list and a
 * works view model is held, forwards to that model and rewraps its page. The fragment scrolls to
 * the start position, selects it after a post, and records each selected item. The activity hosts
 * the fragment in a frame it creates.
 */
package com.bytedance.awemeopen.apps.framework.feed.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedListCallback
import com.bytedance.awemeopen.FeedLoadMoreCallback
import com.bytedance.awemeopen.ProfileType
import com.bytedance.awemeopen.ViewModelHolder
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel

/**
 * The feed of a user's videos opened from their profile: it starts with the items the profile
 * holds, at the one tapped, and a works list pages on through the profile's list.
 */
class AosUserProfileFeedFragmentViewModel : FeedPagerListViewModel() {
    /**
     * The item of the page last selected, or null when the selected position is outside the list.
     */
    var currentFeed: FeedItemData? = null
    /**
     * Read once at construction, so a later reassignment of ProfileType.pending does not reach
     * this view model.
     */
    private val feed = ProfileType.pending

    override fun getPageTag() = "others_homepage"

    override fun doRefresh(callback: FeedListCallback<FeedItemData>) {
        // Each item is wrapped in a new FeedItemData so the index the pager writes does not touch
        // the profile's own items; with no source the list is empty and hasMore is false.
        callback.onSuccess(feed?.items.orEmpty().map { FeedItemData(it.aweme) }, true, feed?.hasMore == true)
    }

    override fun loadMore(callback: FeedLoadMoreCallback<FeedItemData>) {
        val works = ViewModelHolder.viewModel
        // Any other source, or no works model, ends paging with an empty list and false.
        if (feed?.kind != ProfileType.FeedSource.Works || works == null) return callback.onLoaded(emptyList(), false)
        works.loadMore(object : FeedLoadMoreCallback<FeedItemData> {
            // The works model's page is rewrapped the same way as on refresh before it reaches the
            // pager.
            override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) =
                callback.onSuccess(list.map { FeedItemData(it.aweme) }, isLocal, hasMore)

            override fun onFail(e: Exception) = callback.onFail(e)
        })
    }

    /** The position the feed opens at. */
    val startPosition get() = feed?.position ?: 0
}

/** The profile feed's pager: every page a video. */
class AosUserProfileFeedFragment : AosFeedPagerListFragment<AosUserProfileFeedFragmentViewModel>() {
    /**
     * The provider is the one the base class builds on this fragment, so the view model is scoped
     * to it.
     */
    override fun createViewModel(provider: ViewModelProvider) = provider[AosUserProfileFeedFragmentViewModel::class.java]

    /**
     * One view type, so every item gets a video holder.
     */
    override fun getItemType(item: FeedItemData) = 0

    override fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseFeedViewHolder = videoHolder(parent, inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scrolling first lays out the start page; the posted selection runs after that layout, so
        // selectPage can find its holder.
        pager.scrollToPosition(viewModel.startPosition)
        pager.post { selectPage(viewModel.startPosition) }
    }

    override fun onPageSelected(holder: BaseFeedViewHolder?, old: BaseFeedViewHolder?) {
        super.onPageSelected(holder, old)
        // getOrNull keeps this null if the list is shorter than the selected position.
        viewModel.currentFeed = viewModel.listData.value?.getOrNull(selectedPosition)
    }
}

/** The activity the profile feed opens in. */
class AosUserProfileFeedActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A generated id gives the fragment transaction a container to target.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so it is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, AosUserProfileFeedFragment(), "profile_feed").commit()
        }
    }

    companion object {
        /**
         * The extras are handed on whole in the intent that starts the activity.
         */
        fun start(context: Context, extras: Bundle) {
            context.startActivity(android.content.Intent(context, AosUserProfileFeedActivity::class.java).putExtras(extras))
        }
    }
}
