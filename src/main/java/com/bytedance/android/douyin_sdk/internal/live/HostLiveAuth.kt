/*
 * Feeds the live module tokens from a host IAuthInjection. isLogin unconditionally reports true,
 * and getTokenInfo wraps whatever token the host currently holds. onTokenInvalid asks the host to
 * authorize again and forwards the outcome to the TokenRefreshCallback. Every TokenInfo built here
 * carries TOKEN_NAME and an expiry of 0.
 */
package com.bytedance.android.douyin_sdk.internal.live

import android.app.Activity

import com.bytedance.android.douyin_sdk.auth.AuthToken
import com.bytedance.android.douyin_sdk.auth.IAuthCallback
import com.bytedance.android.douyin_sdk.auth.IAuthInjection
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth
import com.bytedance.android.livehostapi.platform.TokenInfo
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback

internal class HostLiveAuth(
    var authInjection: IAuthInjection
) : IHostTokenInjectionAuth {

    override fun isLogin(): Boolean {
        return true
    }
    override fun getTokenInfo(): TokenInfo? {
        // A non-null token with null fields still yields a TokenInfo, with empty strings in place
        // of the missing open id or access token.
        return if (authInjection.getToken() != null) {
            TokenInfo(
                TOKEN_NAME,
                authInjection.getToken()?.openId ?: "",
                authInjection.getToken()?.accessToken ?: "",
                0L
            )
        } else {
            null
        }
    }

    override fun onTokenInvalid(
        badToken: TokenInfo?,
        tokenRefreshCallback: TokenRefreshCallback?,
        currentActivity: Activity,
        context: MutableMap<String, String>?
    ) {
        authInjection.requestAuth(currentActivity, object : IAuthCallback {
            override fun onAuthSuccess(token: AuthToken) {
                // Expiry fields are zeroed, and a missing access token or open id is not rejected
                // here; it ends up as an empty string in the TokenInfo.
                val authToken = Token(
                    token.accessToken,
                    token.openId,
                    0L,
                    0L,
                    null
                )

                val tokenInfo = TokenInfo(
                    TOKEN_NAME,
                    authToken.openId ?: "",
                    authToken.accessToken ?: "",
                    0L
                )
                // When the refresh callback is null, the result is dropped.
                tokenRefreshCallback?.onSuccess(tokenInfo)
            }

            override fun onAuthFail(reason: String?) {
                tokenRefreshCallback?.onFailed(
                    java.lang.IllegalStateException("bad token --- reason : $reason")
                )
            }
        })
    }

    private var TOKEN_NAME = "TOKEN_NAME_INNER_IMPL"
}
