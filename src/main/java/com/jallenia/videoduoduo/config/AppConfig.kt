package com.jallenia.videoduoduo.config

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.jallenia.ad.SQAdManager
import com.jallenia.videoduoduo.App
import com.jallenia.videoduoduo.bean.TimeEvent
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.ui.splash.FrontActivity
import com.jallenia.videoduoduo.util.DouyinSdkHelper
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import unnamed.SdkParams
import unnamed.UseTimeRecorder

/**
 * App-wide settings and start-up: the SDKs that need the user's consent start in initSdks, once;
 * the app's moves to the foreground and back arrive through ConfigListener.
 */
class AppConfig private constructor() {
    private var sdksStarted = false
    private var wasInBackground = false

    /**
     * Starts the ad SDK with SdkParams, Umeng and the Douyin SDK. App fills SdkParams first.
     */
    fun initSdks(app: Application) {
        if (sdksStarted) return
        sdksStarted = true
        SQAdManager.init(app, SdkParams.appId, SdkParams.placementId)
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", AppInfo.pendingChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        DouyinSdkHelper.INSTANCE.init(app)
    }

    /** Back from the background, the hot splash shows an ad; time away does not count as use. */
    fun onForeground() {
        UseTimeRecorder.startTime = System.currentTimeMillis()
        if (wasInBackground && GetAd.AdPolicy.canShowAd()) {
            App.globalContext.startActivity(
                Intent(App.globalContext, FrontActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun onBackground() {
        wasInBackground = true
        UseTimeRecorder.record()
    }

    private val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Counts down from the given seconds, posting a TimeEvent with the seconds left now and each
     * second after, down to 0. A new count replaces the one running.
     */
    fun startTimer(seconds: Long) {
        timerHandler.removeCallbacksAndMessages(null)
        var left = seconds.coerceAtLeast(0)
        val tick = object : Runnable {
            override fun run() {
                EventBus.getDefault().post(TimeEvent(left))
                if (left-- > 0) timerHandler.postDelayed(this, 1000)
            }
        }
        timerHandler.post(tick)
    }

    companion object {
        val instance by lazy { AppConfig() }
    }
}
