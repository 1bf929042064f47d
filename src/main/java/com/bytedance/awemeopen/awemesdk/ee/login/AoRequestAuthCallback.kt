/*
 * Receives the outcome of requestAuth: a token on success, or a reason string on failure.
 */
package com.bytedance.awemeopen.awemesdk.ee.login

interface AoRequestAuthCallback {
    fun onAuthSuccess(token: AoAuthToken)

    fun onAuthFail(reason: String)
}
