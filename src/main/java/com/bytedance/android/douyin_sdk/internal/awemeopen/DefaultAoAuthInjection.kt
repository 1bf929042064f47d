/*
 * Backs the AoAuthInjection interface with tokens stored and requested through DouyinAuthManager.
 * getHostAccessToken returns a stored token only when its access token and open id are both
 * non-null and non-empty. requestAuth first tries a refresh when the stored refresh token is
 * present and unexpired, and otherwise starts full authorization. If a refresh reports an expired
 * refresh token, the stored token is cleared and full authorization restarts with the same
 * callback object.
 */
package com.bytedance.android.douyin_sdk.internal.awemeopen

import android.app.Activity

import com.bytedance.android.dy.saas.auth.AuthCallback
import com.bytedance.android.dy.saas.auth.DouyinAuthManager
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthInjection
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthToken
import com.bytedance.awemeopen.awemesdk.ee.login.AoRequestAuthCallback

class DefaultAoAuthInjection : AoAuthInjection {

    override fun getHostAccessToken(): AoAuthToken? {
        val token = DouyinAuthManager.fetchToken() ?: return null
        val accessToken = token.accessToken ?: return null
        if (accessToken.isEmpty()) {
            return null
        }
        val openId = token.openId ?: return null
        if (openId.isEmpty()) {
            return null
        }
        return AoAuthToken(accessToken, openId, null)
    }

    override fun requestAuth(
        activity: Activity,
        showPreCheck: Boolean,
        callback: AoRequestAuthCallback
    ) {
        // A true showPreCheck adds skip_auth_confirm to the scope, and the same scope is reused
        // when authorization restarts after refresh-token expiry.
        val scope = if (showPreCheck) {
            "user_info,skip_auth_confirm"
        } else {
            "user_info"
        }
        val authCallback = object : AuthCallback {
            override fun onAuth(token: Token, authScope: String?) {
                callback.onAuthSuccess(
                    AoAuthToken(
                        token.accessToken!!,
                        token.openId!!,
                        authScope
                    )
                )
            }

            override fun onCancel(reason: String) {
                callback.onAuthFail(reason)
            }

            override fun onRefreshTokenExpired() {
                DouyinAuthManager.saveToken(null)
                DouyinAuthManager.requestAuth(activity, this, scope)
            }
        }

        DouyinAuthManager.fetchToken()?.let {
            // Expiry is compared against epoch milliseconds, and a refresh token expiring exactly
            // now still counts as usable because of the >= comparison.
            if (it.refreshTokenExpireAt >= System.currentTimeMillis() && !it.refreshToken.isNullOrEmpty()) {
                DouyinAuthManager.refreshToken(it.refreshToken, authCallback)
                return
            }
        }

        DouyinAuthManager.requestAuth(activity, authCallback, scope)
    }
}
