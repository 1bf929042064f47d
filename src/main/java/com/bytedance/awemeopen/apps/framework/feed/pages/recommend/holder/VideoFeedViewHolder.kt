/*
 * Holds one video page of the feed by pairing a PresenterGroup of cover, player, page binder,
 * gesture, seek bar and load presenters with a VideoPlaybackController. Each lifecycle call is
 * logged and forwarded to the group first, then to the controller. Binding passes the item to
 * both, selecting resumes playback, unselecting stops it and unbinding pauses it. Taps toggle
 * playback, double taps like the video, and a long press shows a dislike tip.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder

import android.widget.Toast
import com.bytedance.awemeopen.AoToast
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedLoadPresenter
import com.bytedance.awemeopen.FeedPageBinder
import com.bytedance.awemeopen.FeedSeekBar
import com.bytedance.awemeopen.PresenterGroup
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.RecommendPageTimeEventRecoder
import com.bytedance.awemeopen.SeekBarPresenter
import com.bytedance.awemeopen.VideoPlaybackController
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.model.FeedGesturePresenterConfig
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.VideoFeedCoverPresenter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.VideoFeedGesturePresenter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.VideoFeedPlayerPresenter
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.digg.DiggType
import com.bytedance.awemeopen.apps.framework.player.VideoPreRenderHelper
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoFeedViewHolder(
    private val feedGroupParams: FeedGroupParameters,
    seekBar: FeedSeekBar,
    eventRecorder: RecommendPageTimeEventRecoder,
    videoPrePreRenderHelper: VideoPreRenderHelper,
    sizeProvider: ((String?) -> Long)?,
) : BaseFeedViewHolder(feedGroupParams.itemView) {

    companion object {
        @JvmField
        val layoutRes: Int = R.layout.aos_item_feeditem_video_page
    }

    private var presenterGroup = PresenterGroup<FeedItemData>(itemView)
    private var pageBinder = FeedPageBinder(feedGroupParams.itemView)
    private var playerPresenter: VideoFeedPlayerPresenter
    private val playbackController: VideoPlaybackController

    private var bindInfo: String? = null

    override fun onSelected() {
        AoLogger.d("VideoFeedVideoViewHolder", "onSelected $bindInfo")
        presenterGroup.onSelected()
        playbackController.resume()
    }

    override fun onUnBind() {
        AoLogger.d("VideoFeedVideoViewHolder", "onUnBind $bindInfo")
        presenterGroup.onUnBind()
        // Unbinding only pauses playback, whereas losing selection stops it.
        playbackController.pause()
    }

    override fun onUnSelected() {
        AoLogger.d("VideoFeedVideoViewHolder", "onUnSelected $bindInfo")
        presenterGroup.onUnSelected()
        playbackController.stop()
    }

    /**
     * This block runs after the property initializers above, because Kotlin runs them in source
     * order, so presenterGroup and pageBinder already exist. playerPresenter and
     * playbackController get their only assignment here.
     */
    init {
        playerPresenter = VideoFeedPlayerPresenter(
            feedGroupParams,
            eventRecorder,
            videoPrePreRenderHelper,
            sizeProvider
        )
        // This throws if the group parameters carry no activity. The controller works on the view
        // with id feed_page inside this item.
        playbackController = VideoPlaybackController(
            feedGroupParams.activity!!,
            feedGroupParams.fragment,
            feedGroupParams.viewModel,
            feedGroupParams.feedPageConfig,
            itemView.findViewById(R.id.feed_page)
        )
        // The same pageBinder instance is both a group member and the target of the double-tap
        // like animation.
        presenterGroup.add(VideoFeedCoverPresenter(feedGroupParams))
            .add(playerPresenter)
            .add(pageBinder)
            .add(
                VideoFeedGesturePresenter(
                    feedGroupParams,
                    feedGroupParams.itemView.findViewById(R.id.item_gesture_fl),
                    createGesturePresenterConfig()
                )
            )
            .add(SeekBarPresenter(feedGroupParams.itemView, seekBar))
            .add(FeedLoadPresenter(feedGroupParams))
        // setup is called once, after the controller and every presenter have been created.
        playbackController.setup()
    }

    private fun createGesturePresenterConfig(): FeedGesturePresenterConfig {
        return FeedGesturePresenterConfig().apply {
            onClick = {
                playerPresenter.togglePlayback()
            }
            // The digg is sent on every double tap. The like animation, which is given the touch
            // event, runs only when the page config has no ad info.
            onDoubleClick = { event, _, _ ->
                playbackController.rightBarGroup.onDigg(DiggType.from_double_click_video)
                if (feedGroupParams.feedPageConfig.adInfo == null) {
                    pageBinder.showLikeAnimation(event)
                }
            }
            // The tip uses the application context, so it does not depend on this page's activity.
            onLongPress = {
                AoToast.makeText(AoContext.application, R.string.aos_dislike_decrease_recommend_tip, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBind(data: Any?, status: Int) {
        // The cast throws if data is null or not a FeedItemData. The presenters receive the item
        // before the playback controller does.
        val data = data as FeedItemData
        bindInfo = "index:${data.index}\n" +
                "awemeId:${data.aweme.aid}\n" +
                "userId:${data.aweme.author?.userId}\n" +
                "nickName:${data.aweme.author?.nickName}\n"

        AoLogger.d("VideoFeedVideoViewHolder", "onBind $bindInfo")
        presenterGroup.onBind(data)
        playbackController.bind(data)
    }
}
