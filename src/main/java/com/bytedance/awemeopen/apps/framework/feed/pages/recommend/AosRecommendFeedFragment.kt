/*
 * Builds the recommend feed's pages: each item is sorted into one of four view types, and each
 * type gets its own holder. The view model takes its config from the fragment arguments, or from a
 * default FeedPageConfig when there are none, and its ad provider is set to one that returns null.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.AdProvider
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedFilter
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FitContainerAd
import com.bytedance.awemeopen.LivePreview
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.LiveFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.PhotoFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFitContainerAdViewHolder
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment
import com.bytedance.awemeopen.export.api.feed.pages.recommend.IRecFeedFragment
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig

/**
 * The recommend feed: one page per item, a video, a live cell or an ad, with the feed's progress
 * bar over the bottom.
 */
class AosRecommendFeedFragment : AosFeedPagerListFragment<AosRecFeedFragmentViewModel>(), IRecFeedFragment {
    override fun createViewModel(provider: ViewModelProvider) = provider[AosRecFeedFragmentViewModel::class.java].apply {
        @Suppress("DEPRECATION")
        val config = arguments?.getParcelable("FEED_PAGE_CONFIG_CONFIG_KEY") ?: FeedPageConfig()
        // Config fields are copied only while the list is empty, so a view model that already
        // holds items keeps its first config; the ad provider is replaced on every call.
        if (listData.value.isNullOrEmpty()) {
            pageConfig = config
            enterAid = config.enterAid
            localFrom = config.from
        }
        adProvider = AdProvider { null }
    }

    /**
     * The checks run in order and the first match wins: an item that is both live and an ad is
     * typed as live, and one that matches none is a video.
     */
    override fun getItemType(item: FeedItemData) = when {
        FeedFilter.isLive(item.aweme) -> TYPE_LIVE
        FeedFilter.isAd(item.aweme) -> TYPE_AD
        FeedFilter.isPhoto(item.aweme) -> TYPE_PHOTO
        else -> TYPE_VIDEO
    }

    override fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseFeedViewHolder = when (viewType) {
        // The preview goes in at index 0, below the inflated layout's other children, before the
        // holder is made.
        TYPE_LIVE -> groupParameters(inflater.inflate(LiveFeedViewHolder.layoutRes, parent, false)).let {
            LiveFeedViewHolder(it, LivePreview(requireContext()).also { preview -> (it.itemView as ViewGroup).addView(preview, 0) })
        }
        TYPE_AD -> VideoFitContainerAdViewHolder(groupParameters(inflater.inflate(VideoFitContainerAdViewHolder.layoutRes, parent, false)), FitContainerAd())
        // Photo pages are built in code as a full-size FrameLayout that the holder fills itself;
        // the page name is passed on to the holder's presenter.
        TYPE_PHOTO -> PhotoFeedViewHolder(FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }, viewModel.getPageName())
        else -> videoHolder(parent, inflater)
    }

    /**
     * getItemType returns these values and createHolder switches on them, so they must stay
     * distinct.
     */
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_LIVE = 1
        const val TYPE_AD = 2
        const val TYPE_PHOTO = 3
    }
}
