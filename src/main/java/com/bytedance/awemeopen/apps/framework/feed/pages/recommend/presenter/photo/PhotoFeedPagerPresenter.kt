package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo

import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.PhotoCountdownTimer

/** Told when an image of a photo post has shown for its time. */
interface PhotoPlayController {
    fun onPlayFinish()
}

/**
 * Times each image of a photo post: when the time runs out the play controller moves on, and the
 * post's first finish is reported once.
 */
class PhotoFeedPagerPresenter(
    @JvmField val eventParams: String,
    @JvmField val mData: FeedItemData,
    @JvmField val playController: PhotoPlayController,
) {
    @JvmField
    var finishReported = false
    private var timer: PhotoCountdownTimer? = null
    val countdown = CountdownState(this)

    /** How long is left of the image showing now. */
    class CountdownState(@JvmField val outer: PhotoFeedPagerPresenter) {
        @JvmField
        var remainingMillis = 0L
    }

    fun startCountdown(totalMs: Long) {
        timer?.cancel()
        countdown.remainingMillis = totalMs
        timer = PhotoCountdownTimer(countdown, totalMs, 1000).also { it.start() }
    }

    fun stopCountdown() {
        timer?.cancel()
    }
}
