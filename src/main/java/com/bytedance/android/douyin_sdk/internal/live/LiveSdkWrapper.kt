/*
 * Starts the live plugin for the host app and tells the caller when it is ready. A host context
 * parameter is built from the SdkInitConfig, with a permission object wrapping the privacy config
 * and an auth injection. That parameter is passed to LivePluginHelper.init. When the plugin
 * reports that init has finished, any PPE value is applied and then the caller's
 * ILiveInitFinishCallback runs. Any Throwable raised while building or starting is only printed,
 * and in that case the caller's callback may never fire.
 */
package com.bytedance.android.douyin_sdk.internal.live

import com.bytedance.android.douyin_sdk.SdkInitConfig
import com.bytedance.android.douyin_sdk.internal.PPEHelper
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.live.base.api.ILiveInitCallback
import com.bytedance.android.openliveplugin.LivePluginHelper

class LiveSdkWrapper {

    fun init(config: SdkInitConfig, initCallback: ILiveInitFinishCallback) {
        try {
            val param =
                ILiveHostContextParam.Builder().setAppName(config.application.packageName)
                    .setChannel(config.channel)
                    .setPartner("YOUR_PARTNER_ID")
                    .setPartnerSecret("YOUR_PARTNER_SECRET")
                    .setVersion("1.0.0")
                    .setVersionCode(10000)
                    .setHostPermission(LiveHostPermission(config.privacyConfig)).apply {
                        // A host-supplied auth injection is wrapped in HostLiveAuth. Without one,
                        // the IntegratedLiveAuth object is first initialized with the application
                        // and then installed in its place.
                        val authInjection = config.authInjection
                        if (authInjection != null) {
                            setInjectionAuth(HostLiveAuth(authInjection))
                        } else {
                            IntegratedLiveAuth.init(config.application)
                            setInjectionAuth(IntegratedLiveAuth)
                        }
                    }
            LivePluginHelper.init(config.application, config.appId, param,
                object : ILiveInitCallback {
                    override fun onLiveInitFinish() {
                        // The PPE value is pushed to the plugin only when it is non-null and
                        // non-empty. This happens before the caller is notified, so the caller
                        // sees it already applied.
                        val ppeValue = PPEHelper.getPPEValue(config.application)
                        if (!ppeValue.isNullOrEmpty()) {
                            LivePluginHelper.setPpeValue(ppeValue)
                        }
                        initCallback.onLiveInitFinished()
                    }
                })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    interface ILiveInitFinishCallback {
        fun onLiveInitFinished()
    }
}
