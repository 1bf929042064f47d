package com.bytedance.android.douyin_sdk.auth

import android.app.Activity

/**
 * The host's own Douyin login, used instead of the SDK's when the host gives one.
 */
interface IAuthInjection {
    fun getToken(): AuthToken?

    fun requestAuth(activity: Activity, callback: IAuthCallback)
}
