/*
 * Holds one ad page of the feed: an AdViewPresenter built with a new AdEventTracker and a gesture
 * presenter share a PresenterGroup, and each lifecycle call is logged and forwarded to that group.
 * Taps, long presses and double taps are passed to the FitContainerAd. A tap also marks the item
 * clicked and reports the click.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder

import com.bytedance.awemeopen.AdEventTracker
import com.bytedance.awemeopen.AdViewPresenter
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FitContainerAd
import com.bytedance.awemeopen.PresenterGroup
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.model.FeedGesturePresenterConfig
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.VideoFeedGesturePresenter
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoFitContainerAdViewHolder(
    feedGroupParams: FeedGroupParameters,
    fitContainerAd: FitContainerAd
) : BaseFeedViewHolder(feedGroupParams.itemView) {

    companion object {
        @JvmField
        val layoutRes: Int = R.layout.aos_item_feeditem_ad_page
    }

    private var presenterGroup: PresenterGroup<FeedItemData> = PresenterGroup(itemView)

    private var bindInfo: String? = null

    init {
        // Each holder gets its own AdEventTracker. The click handler reaches it through the
        // presenter rather than through this local.
        val adViewPresenter = AdViewPresenter(feedGroupParams, fitContainerAd, AdEventTracker())
        presenterGroup.add(adViewPresenter)
            .add(VideoFeedGesturePresenter(feedGroupParams, itemView.findViewById(R.id.item_gesture_fl), FeedGesturePresenterConfig().apply {
                // A tap runs in this order: the presenter records the click, the tracker reports
                // it with the presenter's aweme, and then the ad itself handles it.
                onClick = {
                    adViewPresenter.onItemClicked()
                    adViewPresenter.adEventTracker.reportClick(adViewPresenter.data.aweme)
                    adViewPresenter.fitContainerAd.onClick()
                }
                onLongPress = {
                    fitContainerAd.onLongPress()
                }
                onDoubleTap = {
                    fitContainerAd.onDoubleTap()
                }
                // The intercept check always answers true for ad pages, unlike the live page,
                // where it depends on whether video is playing.
                shouldIntercept = {
                    true
                }
            }))
    }

    override fun onSelected() {
        AoLogger.i("VideoFitContainerAdViewHolder", "onSelected $bindInfo")
        presenterGroup.onSelected()
    }

    override fun onUnBind() {
        AoLogger.i("VideoFitContainerAdViewHolder", "onUnBind $bindInfo")
        presenterGroup.onUnBind()
    }

    override fun onUnSelected() {
        AoLogger.i("VideoFitContainerAdViewHolder", "onUnSelected $bindInfo")
        presenterGroup.onUnSelected()
    }

    override fun onBind(data: Any?, status: Int) {
        // The cast throws if data is null or not a FeedItemData. Only the index and aweme id go
        // into bindInfo.
        val data = data as FeedItemData
        bindInfo = "index:${data.index}\n" +
                "awemeId:${data.aweme.aid}"

        AoLogger.i("VideoFitContainerAdViewHolder", "onBind $bindInfo")
        presenterGroup.onBind(data)
    }
}
