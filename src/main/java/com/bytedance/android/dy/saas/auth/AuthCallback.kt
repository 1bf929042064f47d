/*
 * Told how a Douyin authorization ended: a token, a cancel, or an expired refresh token.
 */
package com.bytedance.android.dy.saas.auth

interface AuthCallback {
    fun onAuth(token: Token, authScope: String?)

    fun onCancel(reason: String)

    fun onRefreshTokenExpired()
}
