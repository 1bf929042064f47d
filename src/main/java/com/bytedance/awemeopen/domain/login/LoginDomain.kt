/*
 * Keeps the current login and starts an authorization through the injected AoAuthInjection only
 * when none is flagged as running. requestLogin queues the caller's callback under the lock on
 * this domain. It then hands the outcome to a LoginResultDispatcher built on this domain, and a
 * success is stored as the new login first. Every change of loginInfo, whether from a request,
 * autoLogin or logout, passes through setLoginInfo and reaches each status callback.
 */
package com.bytedance.awemeopen.domain.login

import android.app.Activity
import android.content.Context
import com.bytedance.awemeopen.LoginEventCallback
import com.bytedance.awemeopen.LoginInfo
import com.bytedance.awemeopen.LoginResultDispatcher
import com.bytedance.awemeopen.LoginStatusCallback
import com.bytedance.awemeopen.ResultCallback
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthInjection
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthToken
import com.bytedance.awemeopen.awemesdk.ee.login.AoRequestAuthCallback
import com.bytedance.awemeopen.infra.base.login.LoginSource

/** Whether the user confirms the account, or the host's grant is enough. */
enum class LoginAuthStrategy { SDK_FORCE_USER_CONFIRM, HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM }

/**
 * The logged-in user, and the one Douyin authorization in flight: logins asked for while it runs
 * wait for its result.
 */
class LoginDomain(private val authInjection: AoAuthInjection) {
    /**
     * Filled by requestLogin under the lock on this domain.
     */
    @JvmField
    val pendingCallbacks = ArrayList<ResultCallback<LoginInfo>?>()

    /**
     * Checked and set together under that lock, so two racing requests start one authorization
     * between them.
     */
    @JvmField
    @Volatile
    var isRequesting = false

    var loginInfo: LoginInfo? = null
        private set
    val statusCallbacks = ArrayList<LoginStatusCallback>()
    var eventCallback: LoginEventCallback? = null

    /**
     * Example: three calls while an authorization runs add three callbacks and make no further
     * requestAuth call.
     */
    fun requestLogin(activity: Activity, showPreCheck: Boolean, callback: ResultCallback<LoginInfo>) {
        synchronized(this) {
            pendingCallbacks.add(callback)
            if (isRequesting) return
            isRequesting = true
        }
        val dispatcher = LoginResultDispatcher(this)
        authInjection.requestAuth(activity, showPreCheck, object : AoRequestAuthCallback {
            override fun onAuthSuccess(token: AoAuthToken) {
                // update stores the login and notifies status callbacks before the dispatcher
                // passes the result on.
                dispatcher.onSuccess(update(token, LoginSource.USER_LOGIN))
            }

            override fun onAuthFail(reason: String) {
                eventCallback?.onLoginEvent("login_fail")
                dispatcher.onFail(Exception(reason))
            }
        })
    }

    /** Logs in with the host's token, without asking the user; null when the host has none. */
    fun autoLogin(): LoginInfo? = authInjection.getHostAccessToken()?.let { update(it, LoginSource.AUTO_LOGIN) }

    fun logout() = setLoginInfo(null)

    private fun update(token: AoAuthToken, source: LoginSource): LoginInfo {
        // openId fills both the second and third fields, and the fourth is null.
        val info = LoginInfo(token.accessToken, token.openId, token.openId, null, source)
        setLoginInfo(info)
        eventCallback?.onLoginEvent("login_success")
        return info
    }

    private fun setLoginInfo(info: LoginInfo?) {
        loginInfo = info
        // Loops over a copy, so a callback that adds or removes status callbacks while being
        // notified does not break the loop.
        statusCallbacks.toList().forEach { it.onLoginStatusChanged(info) }
    }
}
