package com.bytedance.awemeopen.apps.framework.feed.pages.recommend

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.AdProvider
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedFilter
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedLayoutConfig
import com.bytedance.awemeopen.FeedSeekBar
import com.bytedance.awemeopen.FitContainerAd
import com.bytedance.awemeopen.PassthroughImpressionHelper
import com.bytedance.awemeopen.LivePreview
import com.bytedance.awemeopen.RecommendPageTimeEventRecoder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.helper.BottomMarginConfig
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.LiveFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFitContainerAdViewHolder
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment
import com.bytedance.awemeopen.apps.framework.player.VideoPreRenderHelper
import com.bytedance.awemeopen.export.api.feed.pages.recommend.IRecFeedFragment
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig

/**
 * The recommend feed: one page per item, a video, a live cell or an ad, with the feed's progress
 * bar over the bottom.
 */
class AosRecommendFeedFragment : AosFeedPagerListFragment<AosRecFeedFragmentViewModel>(), IRecFeedFragment {
    private lateinit var seekBar: FeedSeekBar

    override fun createViewModel(provider: ViewModelProvider) = provider[AosRecFeedFragmentViewModel::class.java].apply {
        @Suppress("DEPRECATION")
        val config = arguments?.getParcelable("FEED_PAGE_CONFIG_CONFIG_KEY") ?: FeedPageConfig()
        if (listData.value.isNullOrEmpty()) {
            pageConfig = config
            enterAid = config.enterAid
            localFrom = config.from
        }
        adProvider = AdProvider { null }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        seekBar = FeedSeekBar(requireContext())
        return FrameLayout(requireContext()).apply {
            addView(list)
            addView(seekBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun getItemType(item: FeedItemData) = when {
        FeedFilter.isLive(item.aweme) -> TYPE_LIVE
        FeedFilter.isAd(item.aweme) -> TYPE_AD
        else -> TYPE_VIDEO
    }

    override fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseFeedViewHolder {
        val layout = when (viewType) {
            TYPE_LIVE -> LiveFeedViewHolder.layoutRes
            TYPE_AD -> VideoFitContainerAdViewHolder.layoutRes
            else -> VideoFeedViewHolder.layoutRes
        }
        val itemView = inflater.inflate(layout, parent, false)
        val bottomMargin = BottomMarginConfig(activity, viewModel)
        itemView.setPadding(0, 0, 0, bottomMargin())
        val params = FeedGroupParameters(
            itemView, pager, viewModel, activity, this, PassthroughImpressionHelper(), FeedLayoutConfig(), bottomMargin
        )
        return when (viewType) {
            TYPE_LIVE -> LiveFeedViewHolder(params, LivePreview(requireContext()).also { (itemView as ViewGroup).addView(it, 0) })
            TYPE_AD -> VideoFitContainerAdViewHolder(params, FitContainerAd())
            else -> VideoFeedViewHolder(
                params, seekBar, RecommendPageTimeEventRecoder(),
                VideoPreRenderHelper(viewModel.playerHelper.getListNullablePlayer()), null
            )
        }
    }

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_LIVE = 1
        const val TYPE_AD = 2
    }
}
