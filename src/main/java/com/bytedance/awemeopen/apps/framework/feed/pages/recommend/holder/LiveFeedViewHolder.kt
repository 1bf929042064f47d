/*
 * Holds one live-preview page of the feed: a LiveFeedViewPresenter and a gesture presenter share a
 * PresenterGroup, and the bind, select, unselect and unbind calls are logged and forwarded to that
 * group. A tap marks the item clicked, reports a click event and then opens the live room. A long
 * press refreshes the preview.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder

import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.LiveFeedState
import com.bytedance.awemeopen.LivePreview
import com.bytedance.awemeopen.PresenterGroup
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.model.FeedGesturePresenterConfig
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.VideoFeedGesturePresenter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.live.LiveFeedViewPresenter
import com.bytedance.awemeopen.infra.base.log.AoLogger

internal class LiveFeedViewHolder(
    private val feedGroupParams: FeedGroupParameters,
    private val aoLivePreview: LivePreview
) : BaseFeedViewHolder(feedGroupParams.itemView) {

    companion object {
        @JvmField
        val layoutRes: Int = R.layout.aos_item_feeditem_live_preview_page
    }

    private var presenterGroup: PresenterGroup<FeedItemData> = PresenterGroup(itemView)
    private var livePresenter: LiveFeedViewPresenter

    private var bindInfo: String? = null

    init {
        // The field is assigned here rather than where it is declared. The click handler built
        // below reads it only when a tap happens, not when the config is created.
        livePresenter = LiveFeedViewPresenter(feedGroupParams, aoLivePreview, LiveFeedState())
        presenterGroup.add(livePresenter)
            .add(VideoFeedGesturePresenter(feedGroupParams, feedGroupParams.itemView.findViewById(R.id.item_gesture_fl) , createGesturePresenterConfig()))
    }

    override fun onSelected() {
        AoLogger.d("VideoFeedLiveViewHolder", "onSelected $bindInfo")
        presenterGroup.onSelected()
    }

    override fun onUnBind() {
        AoLogger.d("VideoFeedLiveViewHolder", "onUnBind $bindInfo")
        presenterGroup.onUnBind()
    }

    override fun onUnSelected() {
        AoLogger.d("VideoFeedLiveViewHolder", "onUnSelected $bindInfo")
        presenterGroup.onUnSelected()
    }

    private fun createGesturePresenterConfig(): FeedGesturePresenterConfig {
        return FeedGesturePresenterConfig().apply {
            onClick = {
                livePresenter.let {
                    it.onItemClicked()
                    // Each of the three 0L-or-null arguments becomes the text "0" when room info
                    // is present and the text "null" when it is absent. The room id falls back to
                    // an empty string.
                    AosEventReporter.reportEvent(
                        "draw_video_WITHIN_tt_video_immerse",
                        "live_cell",
                        "click",
                        it.liveRoomInfo?.roomId ?: "",
                        "${if (it.liveRoomInfo != null) 0L else null}",
                        "",
                        it.data.aweme.logPb?.toLogString() ?: "",
                        "${if (it.liveRoomInfo != null) 0L else null}",
                        "${if (it.liveRoomInfo != null) 0L else null}",
                        "sdk_video"
                    )

                    // Opening the room comes last, after the item is marked clicked and the event
                    // is reported.
                    it.liveState.openRoom()
                }
            }
            onLongPress = {
                aoLivePreview.refresh()
            }
            // The intercept check answers true only while the preview is playing video.
            shouldIntercept = {
                aoLivePreview.isPlayingVideo()
            }
        }
    }

    override fun onBind(data: Any?, status: Int) {
        // The cast throws if data is null or not a FeedItemData. bindInfo feeds only the log lines
        // of this and the other lifecycle calls.
        val data = (data as FeedItemData)
        bindInfo = "index:${data.index}\n" +
                "awemeId:${data.aweme.aid}\n" +
                "cellRoom.rawData:${data.aweme.cellRoom?.rawData()}\n"

        AoLogger.w("VideoFeedLiveViewHolder", "onBind $bindInfo")
        presenterGroup.onBind(data)
    }
}
