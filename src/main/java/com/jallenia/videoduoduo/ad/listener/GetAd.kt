/*
 * Wraps a single SQAdBridge bound to one FragmentActivity and routes feed, splash, rewarded video
 * and interstitial requests through it, gated by AdPolicy. bindActivity must run first. Until
 * then, while the policy blocks ads, or once the activity is finishing, each splash, reward and
 * interstitial call skips the bridge and invokes the caller's continuation callbacks directly so
 * the flow still proceeds, while the feed call just returns.
 */
package com.jallenia.videoduoduo.ad.listener

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.FeedAdapter
import unnamed.FeedListener

class GetAd {

    /**
     * Set together by bindActivity; both stay null while ads are blocked, which sends every start
     * call down its fallback path.
     */
    private var adBridge: SQAdBridge? = null
    private var activity: FragmentActivity? = null

    companion object {
        /**
         * Lazily created shared instance, so the bound activity and bridge are common to all
         * callers.
         */
        val instance by lazy { GetAd() }
    }

    /**
     * Feed
     */
    fun startFeed(
        feedExpressView: ViewGroup,
        adListener: FeedListener? = null,
        from: String = "",
        autoRefresh: Boolean = true
    ) {
        // Unlike the other entry points, this path gives the caller no callback when it skips
        // loading; the listener is only reached through FeedAdapter.
        if (AdPolicy.isAdBlocked()) {
            return
        }
        // The fields are copied to locals once so the null checks below smart-cast and stay valid
        // for the call.
        val activity = this.activity
        val adBridge = this.adBridge
        if (activity == null || adBridge == null) {
            return
        }
        if (activity.isFinishing) return

        adBridge.startFeed(
            activity,
            feedExpressView,
            FeedAdapter(adListener),
            from,
            autoRefresh,
            false
        )
    }


    /**冷启动*/
    fun startColdLaunchSplash(
        splashContainer: FrameLayout,
        onShow: () -> Unit = {},
        onJumpAd: () -> Unit
    ) {
        if (AdPolicy.isAdBlocked()) {
            onJumpAd()
            return
        }
        activity?.let { activity ->
            adBridge?.let {
                if (!activity.isFinishing) {
                    it.startColdLaunchSplash(
                        activity,
                        splashContainer,
                        onJumpAdShow = onShow,
                        onJumpAd = onJumpAd
                    )
                    // Returning here keeps the fallback onJumpAd below from also firing while the
                    // bridge owns the splash.
                    return
                }
            }
        }
        onJumpAd()
    }

    /**热启动*/
    fun startHotLaunchSplash(
        splashContainer: FrameLayout,
        onShow: () -> Unit = {},
        onJumpAd: () -> Unit
    ) {
        if (AdPolicy.isAdBlocked()) {
            ReSplashHelper.setReSplash(false)
            onJumpAd()
            return
        }

        activity?.let { activity ->
            adBridge?.let {
                if (!activity.isFinishing) {
                    it.startHotLaunchSplash(
                        activity,
                        splashContainer,
                        onJumpAdShow = onShow,
                        onJumpAd = onJumpAd
                    )
                    return
                }
            }
        }
        // The fallback clears the re-splash flag before continuing, the same as the blocked path
        // above.
        ReSplashHelper.setReSplash(false)
        onJumpAd()
    }

    /**激励视频*/
    fun startRewardVideo(
        closeInstantly: Boolean,
        onJumpAd: () -> Unit,
        inValid: () -> Unit = {},
        onJumpAdShow: () -> Unit
    ) {
        if (AdPolicy.isAdBlocked()) {
            onJumpAdShow()
            return
        }

        activity?.let { activity ->
            adBridge?.let {
                if (!activity.isFinishing) {
                    // The caller's onJumpAdShow becomes the bridge's close callback and inValid
                    // its show callback, so onJumpAdShow is the continuation both here and on
                    // every fallback path.
                    it.startRewardVideo(
                        activity,
                        onJumpAd,
                        onJumpAdShow = inValid,
                        onJumpAdClose = onJumpAdShow,
                        closeImmediately = closeInstantly
                    )
                    return
                }
            }
        }
        onJumpAdShow()
    }

    /**插屏*/
    fun startInterstitial(
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        if (AdPolicy.isAdBlocked()) {
            // With no ad shown, show and close fire back to back so callers waiting on close still
            // continue; onLoaded is never called on this path.
            onShow()
            onClose()
            return
        }
        activity?.let { activity ->
            adBridge?.let {
                if (!activity.isFinishing) {
                    it.startInterstitial(
                        activity,
                        onJumpAd = onLoaded,
                        onJumpAdShow = onShow,
                        onJumpAdClose = onClose
                    )
                    return
                }
            }
        }
        onShow()
        onClose()
    }


    /**
     *绑定上下文
     */
    fun bindActivity(activity: FragmentActivity) {
        if (AdPolicy.isAdBlocked()) return

        // Rebinding the same activity keeps the existing bridge; a different activity discards the
        // old bridge and gets a new SQAdBridge.
        if (this.activity != activity) {
            this.adBridge = null
            this.activity = null
            this.adBridge = SQAdBridge(activity)
            this.activity = activity
        }
    }

    object AdPolicy {

        /**
         * False whenever the local policy blocks ads; otherwise the answer comes from
         * SQAdManager.isShowAd.
         */
        fun canShowAd(): Boolean {
            if (isAdBlocked()) {
                return false
            }
            return SQAdManager.isShowAd()
        }

        /**
         * 是否屏蔽广告
         */
        fun isAdBlocked(): Boolean {
            //指定渠道不展示广告
            if(AppInfo.pendingChannel=="004"||AppInfo.pendingChannel=="003"){
                // The channel checks come first, so a matching channel blocks ads whatever the
                // consent state.
                return true
            }
            if (AppInfo.pendingChannel == "004") {
                return true
            }
            //未同意隐私政策且处于指定时间点时不展示广告
            if (!(MMKVUtil.get("isAgreePolicy", false) as Boolean) && System.currentTimeMillis() >= 1677600000000 && System.currentTimeMillis() <= 1677600000000) {
                // A missing isAgreePolicy entry reads as false, so a user with no stored consent
                // counts as not agreed for this check.
                return true
            }
            return false
        }
    }
}
