/*
 * Adapts a host-provided IAuthInjection to AoAuthInjection in both directions. A token is accepted
 * only when its access token and open id are both non-null and non-empty. getHostAccessToken
 * returns null otherwise, and requestAuth turns such a host success into a failure with
 * BAD_TOKEN_REASON. Authorization is delegated entirely to the host, and showPreCheck does not
 * affect the request.
 */
package com.bytedance.android.douyin_sdk.internal.awemeopen

import android.app.Activity

import com.bytedance.android.douyin_sdk.auth.AuthToken
import com.bytedance.android.douyin_sdk.auth.IAuthCallback
import com.bytedance.android.douyin_sdk.auth.IAuthInjection
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthInjection
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthToken
import com.bytedance.awemeopen.awemesdk.ee.login.AoRequestAuthCallback

class HostAuthInjection(private val authInjection: IAuthInjection) : AoAuthInjection {

    override fun getHostAccessToken(): AoAuthToken? {
        val token = authInjection.getToken() ?: return null
        val accessToken = token.accessToken ?: return null
        if (accessToken.isEmpty()) {
            return null
        }
        val openId = token.openId ?: return null
        if (openId.isEmpty()) {
            return null
        }
        return AoAuthToken(token.accessToken, token.openId, null)
    }

    override fun requestAuth(
        activity: Activity,
        showPreCheck: Boolean,
        callback: AoRequestAuthCallback
    ) {
        authInjection.requestAuth(activity, object : IAuthCallback {
            override fun onAuthSuccess(token: AuthToken) {
                // Each early exit returns the Unit result of onAuthFail, so the Ao callback
                // receives exactly one outcome per host success.
                val accessToken = token.accessToken ?: return callback.onAuthFail(BAD_TOKEN_REASON)
                if (accessToken.isEmpty()) {
                    return callback.onAuthFail(BAD_TOKEN_REASON)
                }
                val openId = token.openId ?: return callback.onAuthFail(BAD_TOKEN_REASON)
                if (openId.isEmpty()) {
                    return callback.onAuthFail(BAD_TOKEN_REASON)
                }
                // IAuthCallback supplies no scope, so null is passed.
                return callback.onAuthSuccess(
                    AoAuthToken(
                        token.accessToken,
                        token.openId,
                        null
                    )
                )
            }

            override fun onAuthFail(reason: String?) {
                // A null host reason is replaced so that the Ao callback always gets a non-null
                // message.
                return callback.onAuthFail(reason ?: "Host auth failed.")
            }
        })
    }

    companion object {
        private const val BAD_TOKEN_REASON = "Host returned a invalid token."
    }
}
