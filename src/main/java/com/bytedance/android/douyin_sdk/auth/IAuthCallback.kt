/*
 * Reports the result of a host login: a token, or why it failed.
 */
package com.bytedance.android.douyin_sdk.auth

interface IAuthCallback {
    fun onAuthSuccess(token: AuthToken)

    fun onAuthFail(reason: String?)
}
