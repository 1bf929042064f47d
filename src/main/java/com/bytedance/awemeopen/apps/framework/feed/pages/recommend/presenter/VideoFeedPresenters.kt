package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.EventReport
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.PlayEventHolder
import com.bytedance.awemeopen.PlaybackEvent
import com.bytedance.awemeopen.PlayerListener
import com.bytedance.awemeopen.Presenter
import com.bytedance.awemeopen.RecommendPageTimeEventRecoder
import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.model.FeedGesturePresenterConfig
import com.bytedance.awemeopen.apps.framework.player.VideoPreRenderHelper
import com.bytedance.awemeopen.infra.base.player.PlayState

/** Turns the touches on a page's gesture layer into its config's tap, double tap and long press. */
class VideoFeedGesturePresenter(
    private val params: FeedGroupParameters,
    private val gestureView: View,
    private val config: FeedGesturePresenterConfig,
) : Presenter<FeedItemData>() {
    private val detector = GestureDetector(gestureView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            config.onClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            config.onDoubleTap()
            config.onDoubleClick(e, e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) = config.onLongPress()
    })

    init {
        gestureView.setOnTouchListener { _, event -> config.shouldIntercept() && detector.onTouchEvent(event) }
    }
}

/** Keeps the cover over a video page until its video shows its first frame. */
class VideoFeedCoverPresenter(private val params: FeedGroupParameters) : Presenter<FeedItemData>() {
    override fun onBind(data: FeedItemData) {
        super.onBind(data)
        params.itemView.findViewById<View>(com.bytedance.awemeopen.R.id.feed_cover).visibility = View.VISIBLE
    }

    override fun onUnSelected() = onBind(data)
}

/**
 * The play side of a video page: it listens to the list's player while its page is selected, hides
 * the cover on the first frame, times the page's stay and play, and reports them when the page is
 * left; a tap pauses or resumes the player.
 */
class VideoFeedPlayerPresenter(
    private val params: FeedGroupParameters,
    private val eventRecorder: RecommendPageTimeEventRecoder,
    preRenderHelper: VideoPreRenderHelper,
    sizeProvider: ((String?) -> Long)?,
) : Presenter<FeedItemData>(), PlayerListener {
    override fun onSelected() {
        params.viewModel.playerHelper.getListNullablePlayer().setPlayerListener(this)
        eventRecorder.reportDetailPageStart(params, data)
        eventRecorder.playStartTime = System.currentTimeMillis()
        // The first video played since the feed was opened ends the pending enter_play event.
        PlayEventHolder.event?.let {
            EventReport.builder(it.eventName).put("duration", eventRecorder.playStartTime - it.startTime).build().send()
            PlayEventHolder.event = null
        }
    }

    override fun onUnSelected() {
        val pageName = params.viewModel.getPageName()
        AosEventReporter.reportPlayTime(pageName, data, eventRecorder.getTotalPlayTime())
        AosEventReporter.reportStayPage(pageName, data, System.currentTimeMillis() - eventRecorder.startTime)
        eventRecorder.totalPlayTime = 0
    }

    override fun onRenderFirstFrame(playId: String, event: PlaybackEvent?) {
        params.itemView.findViewById<View>(com.bytedance.awemeopen.R.id.feed_cover).visibility = View.GONE
        AosEventReporter.reportVideoPlay(params.viewModel.getPageName(), data)
    }

    override fun onPlaying() {
        if (eventRecorder.playStartTime == 0L) eventRecorder.playStartTime = System.currentTimeMillis()
    }

    override fun onPaused() = eventRecorder.pausePlayTiming()

    fun togglePlayback() {
        val player = params.viewModel.playerHelper.getListNullablePlayer()
        if (player.playState == PlayState.STATE_PLAYING) player.pause() else player.resume()
    }
}
