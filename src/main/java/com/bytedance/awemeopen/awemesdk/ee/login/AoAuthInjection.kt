package com.bytedance.awemeopen.awemesdk.ee.login

import android.app.Activity

/**
 * The login the content SDK asks for its Douyin token.
 */
interface AoAuthInjection {
    fun getHostAccessToken(): AoAuthToken?

    fun requestAuth(activity: Activity, showPreCheck: Boolean, callback: AoRequestAuthCallback)
}
