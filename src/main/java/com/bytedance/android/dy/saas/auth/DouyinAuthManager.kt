/*
 * Holds the client key and application context in a single object and routes auth and token calls
 * through them. init must run first. It stores the key, installs a ClientKeyProvider for a
 * non-empty key and sets up TokenHelper storage. refreshToken and requestAuth throw
 * IllegalAccessException while the key is null or empty, then hand the work to AccountManager.
 * Tokens are saved and read back through TokenHelper.
 */
package com.bytedance.android.dy.saas.auth

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.bytedance.android.dy.saas.auth.account.AccountManager
import com.bytedance.android.dy.saas.auth.account.AuthConfig
import com.bytedance.android.dy.saas.auth.account.TokenHelper
import com.bytedance.android.dy.saas.auth.handler.DefaultDouyinAuthorizeActivity
import com.bytedance.android.dy.saas.utuid.EncryptUtils
import unnamed.ClientKeyProvider
import unnamed.OpenSdkFactory

object DouyinAuthManager {
    /**
     * Stays null until init is called. refreshToken and requestAuth throw while it is null or
     * empty.
     */
    private var clientKey: String? = null
    private var context: Application? = null

    fun init(context: Application, clientKey: String) {
        DouyinAuthManager.context = context
        this.clientKey = clientKey

        val clientKeyProvider = ClientKeyProvider(clientKey)
        // The provider is installed only for a non-empty key; an empty key leaves the factory's
        // current provider unchanged.
        if (!TextUtils.isEmpty(clientKey)) {
            OpenSdkFactory.clientKeyProvider = clientKeyProvider
        }
        // Token storage is keyed by the first 5 hex chars of the client key's SHA-1
        val end = EncryptUtils.sha1Hex(clientKey).substring(0, 5)
        TokenHelper.init(context, end)
    }

    fun refreshToken(refreshToken: String, callback: AuthCallback?) {
        if (clientKey.isNullOrEmpty()) {
            throw IllegalAccessException("clientKey can not be empty")
        }
        AccountManager.refreshToken(refreshToken, clientKey!!, callback)
    }

    fun saveToken(token: Token?) {
        TokenHelper.saveToken(token)
    }

    fun fetchToken(): Token? {
        val token = TokenHelper.fetchToken()
        // A stored token counts only when both accessToken and openId are non-empty. For example,
        // a token with an access token but an empty openId gives null.
        if (token.accessToken.isNullOrEmpty() || token.openId.isNullOrEmpty()) {
            return null
        }
        return token
    }

    fun requestAuth(
        activity: Activity,
        callback: AuthCallback?,
        scope: String = "user_info",
        appCustomToH5Data: String? = DefaultDouyinAuthorizeActivity::class.qualifiedName,
    ) {
        if (clientKey.isNullOrEmpty()) {
            throw IllegalAccessException("clientKey can not be empty")
        }
        // The default for appCustomToH5Data is the qualified name of
        // DefaultDouyinAuthorizeActivity. If a caller passes null for it explicitly, the !! here
        // throws NullPointerException.
        val authConfig = AuthConfig(clientKey!!, scope, appCustomToH5Data!!)
        AccountManager.requestAuth(activity, authConfig, callback)
    }
}
