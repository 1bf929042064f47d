// Stand-in for the ad SDK module com.jallenia.ad, which cannot be had here: the members the app calls.
// Each ad is a plain placeholder that shows for a while and reports load, show and close to its caller.
package com.jallenia.ad

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import unnamed.FeedAdapter

class SQAdBridge(private val activity: FragmentActivity) {

    fun startFeed(
        activity: FragmentActivity,
        container: ViewGroup,
        adapter: FeedAdapter,
        from: String,
        autoRefresh: Boolean,
        fullWidth: Boolean
    ) {
        container.removeAllViews()
        container.addView(placeholder("广告", FEED_COLOR), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FEED_HEIGHT))
    }

    fun startColdLaunchSplash(
        activity: FragmentActivity,
        container: FrameLayout,
        onJumpAdShow: () -> Unit = {},
        onJumpAd: () -> Unit = {}
    ) = showFor(container, "开屏广告", SPLASH_COLOR, SPLASH_MS, onJumpAdShow, onJumpAd)

    fun startHotLaunchSplash(
        activity: FragmentActivity,
        container: FrameLayout,
        onJumpAdShow: () -> Unit = {},
        onJumpAd: () -> Unit = {}
    ) = startColdLaunchSplash(activity, container, onJumpAdShow, onJumpAd)

    fun startRewardVideo(
        activity: FragmentActivity,
        onJumpAd: () -> Unit,
        onJumpAdShow: () -> Unit = {},
        onJumpAdClose: () -> Unit = {},
        closeImmediately: Boolean = false
    ) {
        onJumpAd()
        showFor(decor(activity), "激励视频广告", REWARD_COLOR, REWARD_MS, onJumpAdShow, onJumpAdClose)
    }

    fun startInterstitial(
        activity: FragmentActivity,
        onJumpAd: () -> Unit = {},
        onJumpAdShow: () -> Unit = {},
        onJumpAdClose: () -> Unit = {}
    ) {
        onJumpAd()
        showFor(decor(activity), "插屏广告", INTERSTITIAL_COLOR, INTERSTITIAL_MS, onJumpAdShow, onJumpAdClose)
    }

    private fun decor(activity: FragmentActivity) = activity.window.decorView as ViewGroup

    /** Shows the placeholder over the whole container, then removes it and reports the close. */
    private fun showFor(container: ViewGroup, text: String, color: Int, millis: Long, onShow: () -> Unit, onClose: () -> Unit) {
        val view = placeholder(text, color)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onShow()
        view.postDelayed({
            container.removeView(view)
            onClose()
        }, millis)
    }

    private fun placeholder(text: String, color: Int): View = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 24f
        setTextColor(Color.WHITE)
        setBackgroundColor(color)
        isClickable = true
    }

    companion object {
        const val SPLASH_MS = 3000L
        const val REWARD_MS = 5000L
        const val INTERSTITIAL_MS = 2000L
        private const val FEED_HEIGHT = 300
        private val SPLASH_COLOR = Color.rgb(0x3F, 0x51, 0xB5)
        private val REWARD_COLOR = Color.rgb(0x6A, 0x1B, 0x9A)
        private val INTERSTITIAL_COLOR = Color.rgb(0x00, 0x79, 0x6B)
        private val FEED_COLOR = Color.rgb(0x45, 0x5A, 0x64)
    }
}
