package com.bytedance.android.douyin_sdk

import android.app.Application
import android.content.Context
import com.bytedance.android.douyin_sdk.internal.awemeopen.AppHostService
import com.bytedance.android.douyin_sdk.internal.awemeopen.DefaultAoAuthInjection
import com.bytedance.android.douyin_sdk.internal.awemeopen.ExecutorThreadService
import com.bytedance.android.douyin_sdk.internal.awemeopen.GlideImageService
import com.bytedance.android.douyin_sdk.internal.awemeopen.HostAuthInjection
import com.bytedance.android.douyin_sdk.internal.awemeopen.LogcatLogService
import com.bytedance.android.douyin_sdk.internal.awemeopen.OkHttpNetworkService
import com.bytedance.android.douyin_sdk.internal.awemeopen.PreferencesKVStorageService
import com.bytedance.android.douyin_sdk.internal.awemeopen.RecordingEventService
import com.bytedance.awemeopen.AwemeEventReporter
import com.bytedance.awemeopen.InstalledInputMethodCollector
import com.bytedance.awemeopen.ScreenSizeProvider
import com.bytedance.awemeopen.SingletonInitializer
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import com.bytedance.android.douyin_sdk.internal.live.LiveSdkWrapper
import com.bytedance.android.dy.saas.auth.DouyinAuthManager
import com.bytedance.android.dy.saas.utuid.CommonCallback
import com.bytedance.android.dy.saas.utuid.UtUidConfig
import com.bytedance.android.dy.saas.utuid.UtUidStoreImpl
import com.bytedance.android.dy.saas.utuid.network.UtUidNetwork
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.UtUidInitCallback
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthInjection
import com.bytedance.awemeopen.CollectRepository
import com.bytedance.awemeopen.CollectService
import com.bytedance.awemeopen.RecFeedService
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.domain.login.AoLoginService
import com.bytedance.awemeopen.domain.login.LoginDomain
import com.bytedance.awemeopen.awemesdk.ee.settings.AoSDKSettingsNoopServiceImpl
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService
import unnamed.SdkParams

/**
 * The SDK's entry: the host starts it once, and it registers the content SDK's services and
 * starts Douyin auth, the live plugin and the UtUid store with the host's details.
 */
class DouyinSdk private constructor() {
    /** The login the content SDK uses: the host's when it gives one, else the built-in Douyin auth. */
    var aoAuthInjection: AoAuthInjection? = null
        private set
    var liveReady = false
        private set
    private var loginService: AoLoginService? = null
    var ttAdReady = false
        private set

    fun init(context: Context, ttAdReady: Boolean) {
        this.ttAdReady = ttAdReady
        val app = context.applicationContext as Application
        val config = SdkInitConfig(app, SdkParams.channel, LIVE_APP_ID)
        val host = AppHostService(app, config.channel, config.appId)
        AoContext.application = app
        // The content SDK's services: the host's details from the app, and the SDK's defaults;
        // no live service is registered, as the host has no live SDK of its own.
        ServiceLocator.instance.run {
            register(AoHostService::class.java, host)
            register(AoLogService::class.java, LogcatLogService())
            register(AoThreadService::class.java, ExecutorThreadService())
            register(AoImageService::class.java, GlideImageService())
            register(AoKVStorageService::class.java, PreferencesKVStorageService())
            register(AoNetworkService::class.java, OkHttpNetworkService())
            register(AoSDKSettingsService::class.java, AoSDKSettingsNoopServiceImpl())
            register(AoEventService::class.java, RecordingEventService())
            register(IEventReportService::class.java, AwemeEventReporter())
        }
        // The security SDK's callbacks: its start, the screen size and the input methods.
        ms.bd.c.a.UDTIWh.O9hCbt = app
        ms.bd.c.b.register(SECURITY_INIT, SingletonInitializer())
        ms.bd.c.b.register(SECURITY_SCREEN_SIZE, ScreenSizeProvider())
        ms.bd.c.b.register(SECURITY_INPUT_METHODS, InstalledInputMethodCollector())
        DouyinAuthManager.init(app, CLIENT_KEY)
        val authInjection = config.authInjection?.let { HostAuthInjection(it) } ?: DefaultAoAuthInjection()
        aoAuthInjection = authInjection
        // The content SDK's login goes through that auth; its recommend feed through the feed API.
        // One login service for the process: the SDK's callers keep the one they first looked up.
        val login = loginService ?: AoLoginService(LoginDomain(authInjection)).also { loginService = it }
        ServiceLocator.instance.register(ILoginService::class.java, login)
        ServiceLocator.instance.register(IRecFeedService::class.java, RecFeedService())
        val collects = CollectRepository()
        ServiceLocator.instance.register(CollectRepository::class.java, collects)
        ServiceLocator.instance.register(CollectService::class.java, collects)
        LiveSdkWrapper().init(config, object : LiveSdkWrapper.ILiveInitFinishCallback {
            override fun onLiveInitFinished() {
                liveReady = true
            }
        })
        // The UtUid ids come from the cache when it holds them; otherwise the device registers.
        UtUidStoreImpl.iUtUidNetwork = UtUidNetwork
        val utUidConfig = UtUidConfig(LIVE_APP_ID, PARTNER_SECRET, LIVE_APP_ID, PARTNER)
        val utUidCallback = UtUidInitCallback()
        UtUidStoreImpl.loadFromLocalCache(app, utUidConfig, object : CommonCallback<Boolean> {
            override fun onSuccess(p: Boolean) {
                if (p) {
                    utUidCallback.onSuccess(true)
                } else {
                    UtUidStoreImpl.asyncFetch(app, utUidConfig, host.getDeviceId().orEmpty(), utUidCallback)
                }
            }

            override fun onError(t: Throwable) = utUidCallback.onError(t)
        })
    }

    /** The ad SDK the live plugin waits for has started. */
    fun notifyTTAdLoadFinished() {
        ttAdReady = true
    }

    companion object {
        const val CLIENT_KEY = "YOUR_DOUYIN_CLIENT_KEY"
        const val LIVE_APP_ID = "YOUR_LIVE_APP_ID"
        const val PARTNER = "YOUR_PARTNER_ID"
        const val PARTNER_SECRET = "YOUR_PARTNER_SECRET"
        const val SECURITY_INIT = 1
        const val SECURITY_SCREEN_SIZE = 2
        const val SECURITY_INPUT_METHODS = 3

        private val instance = DouyinSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
