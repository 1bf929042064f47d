package com.jallenia.videoduoduo.config

import android.app.Application
import com.jallenia.ad.SQAdManager
import com.jallenia.videoduoduo.util.DouyinSdkHelper
import com.umeng.commonsdk.UMConfigure
import unnamed.SdkParams

/**
 * App-wide settings and start-up: the SDKs that need the user's consent start in initSdks, once.
 */
class AppConfig private constructor() {
    private var sdksStarted = false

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

    fun onForeground() {
    }

    fun onBackground() {
    }

    companion object {
        val instance by lazy { AppConfig() }
    }
}
