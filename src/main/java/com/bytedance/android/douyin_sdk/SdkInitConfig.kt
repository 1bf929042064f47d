package com.bytedance.android.douyin_sdk

import android.app.Application
import com.bytedance.android.douyin_sdk.auth.IAuthInjection

/**
 * What the host starts the SDK with. Without an auth injection the SDK's own Douyin auth is used;
 * the privacy config says what the live plugin may read from the device.
 */
class SdkInitConfig(
    val application: Application,
    val channel: String,
    val appId: String,
    val authInjection: IAuthInjection? = null,
    val privacyConfig: Any? = null,
)
