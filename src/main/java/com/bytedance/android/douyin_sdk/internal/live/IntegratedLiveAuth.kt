/*
 * Supplies the live module with tokens managed by DouyinAuthManager and keeps an in-memory copy
 * that is re-synced from storage whenever token info is read. onTokenInvalid either refreshes the
 * held token or starts full authorization on the given activity or the most recently started one.
 * It then reports the result through TokenRefreshCallback. init must register ActivityHelper for
 * that fallback activity to exist. A successful authorization can rename TOKEN_NAME by scope, and
 * revokeToken clears both the in-memory and the persisted token.
 */
package com.bytedance.android.douyin_sdk.internal.live

import android.app.Activity
import android.app.Application

import com.bytedance.android.douyin_sdk.internal.ActivityHelper
import com.bytedance.android.dy.saas.auth.AuthCallback
import com.bytedance.android.dy.saas.auth.DouyinAuthManager
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth
import com.bytedance.android.livehostapi.platform.IHostTokenRevokeHandler
import com.bytedance.android.livehostapi.platform.TokenInfo
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback

/**
 * 默认的免登鉴权逻辑
 */
internal object IntegratedLiveAuth : IHostTokenInjectionAuth, IHostTokenRevokeHandler {

    override fun isLogin(): Boolean {
        return true
    }

    override fun getTokenInfo(): TokenInfo? {
        // getCacheToken also updates the in-memory token, so the getters that follow read the
        // synced value.
        return if (getCacheToken() != null) {
            TokenInfo(
                TOKEN_NAME,
                getOpenId() ?: "",
                getAccessToken() ?: "",
                getExpireAt() ?: 0
            )
        } else {
            null
        }
    }

    override fun onTokenInvalid(
        badToken: TokenInfo?,
        tokenRefreshCallback: TokenRefreshCallback,
        currentActivity: Activity?,
        context: MutableMap<String, String>?
    ) {
        val callback = object : AuthCallback {
            override fun onAuth(token: Token, authScope: String?) {
                // 授权成功
                this@IntegratedLiveAuth.token = token
                // The scope is joined with "$" to the base name, e.g. a "user_info" success gives
                // "TOKEN_NAME_INNER_IMPL$user_info".
                if (!authScope.isNullOrEmpty()) {
                    // 显式区分订阅权限的 tokenInfo
                    TOKEN_NAME = "${TOKEN_NAME.substringBefore('$')}$$authScope"
                }
                val tokenInfo = TokenInfo(
                    TOKEN_NAME,
                    token.openId ?: "",
                    token.accessToken ?: "",
                    token.expireAt
                )
                tokenRefreshCallback.onSuccess(tokenInfo)
            }

            override fun onCancel(reason: String) {
                // 授权取消
                tokenRefreshCallback.onFailed(java.lang.IllegalStateException("bad token --- reason : $reason"))
            }

            override fun onRefreshTokenExpired() {
                // 刷新 token 过期
                revokeToken(null)
                // If neither the passed activity nor a tracked one exists, no new authorization
                // starts and tokenRefreshCallback is not called.
                val tCurrentActivity = currentActivity ?: ActivityHelper.currentActivity?.get()
                tCurrentActivity?.let {
                    DouyinAuthManager.requestAuth(it, this, convertExtParamToScope(context))
                }
            }
        }
        // A refresh happens only when the invalid token is the one held in memory and its refresh
        // token is non-empty and unexpired, which also keeps the !! below from failing. Every
        // other case, including a null badToken, goes to full authorization.
        if (!badToken?.accessToken.isNullOrEmpty() && shouldRefresh(badToken?.accessToken)) {
            DouyinAuthManager.refreshToken(token?.refreshToken!!, callback)
        } else {
            val tCurrentActivity = currentActivity ?: ActivityHelper.currentActivity?.get()
            tCurrentActivity?.let {
                DouyinAuthManager.requestAuth(it, callback, convertExtParamToScope(context))
            }
        }
    }

    override fun revokeToken(badToken: TokenInfo?) {
        // The badToken argument is not consulted, so any revoke clears both copies.
        token = null
        DouyinAuthManager.saveToken(null)
    }

    fun init(context: Application) {
        this.context = context
        context.registerActivityLifecycleCallbacks(ActivityHelper)
    }

    internal fun convertExtParamToScope(context: MutableMap<String, String>?): String {
        val source = context?.get("source")
        // For example, source silent_auth_guide gives user_info,skip_auth_confirm, while a null
        // map or any other source gives user_info.
        return if (source == "silent_auth_guide" || source == "silent_auth_guide_agreement") {
            "user_info,skip_auth_confirm"
        } else {
            "user_info"
        }
    }

    private fun shouldRefresh(tokenAccess: String?) =
        token != null && token?.accessToken == tokenAccess && !token?.refreshToken.isNullOrEmpty() &&
                token!!.refreshTokenExpireAt >= System.currentTimeMillis()

    private fun getCacheToken(): Token? {
        if (token != null) {
            // A held token whose access token differs from the stored one is replaced by the
            // stored one, which becomes null if nothing is stored.
            if (token?.accessToken != null && token?.accessToken != DouyinAuthManager.fetchToken()?.accessToken) {
                this.token = DouyinAuthManager.fetchToken()
            }
        } else {
            this.token = DouyinAuthManager.fetchToken()
        }
        return this.token
    }

    private fun getAccessToken() = token?.accessToken

    private fun getOpenId() = token?.openId

    private fun getExpireAt() = token?.expireAt

    private var token: Token? = null

    var TOKEN_NAME = "TOKEN_NAME_INNER_IMPL"

    private var context: Application? = null
}
