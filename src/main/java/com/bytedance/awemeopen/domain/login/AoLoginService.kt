/*
 * Implements SDK login by passing Douyin authorization to the login domain and adding optional
 * host UI before and after it. login routes the request through the tip consumer when one is set,
 * and calls authorize only after the user agrees. authorize asks the domain for a login; under
 * forced confirmation, it runs the account-confirm consumer for open ids not yet in the confirmed
 * set. The UI consumers and the dialog listener are held here, while login info, status callbacks
 * and the event callback live in the domain.
 */
package com.bytedance.awemeopen.domain.login

import android.app.Activity
import android.content.Context
import com.bytedance.awemeopen.LoginCallback
import com.bytedance.awemeopen.LoginEventCallback
import com.bytedance.awemeopen.LoginInfo
import com.bytedance.awemeopen.LoginStatusCallback
import com.bytedance.awemeopen.ResultCallback
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.infra.base.login.AOLoginType

/**
 * The SDK's login through Douyin authorization. A login may first show the host's tip, and under
 * [LoginAuthStrategy.SDK_FORCE_USER_CONFIRM] a user who has not confirmed the account is asked to.
 */
class AoLoginService(private val domain: LoginDomain) : ILoginService {
    /**
     * Set through setAoAccountConfirmUIConsumer. While it is null, the confirm step is skipped
     * even under forced confirmation.
     */
    private var accountConfirmConsumer: ((Activity, String, ResultCallback<Boolean>) -> Unit)? = null
    private var loginTipConsumer: ((Activity, AOLoginType, ResultCallback<Boolean>) -> Unit)? = null
    private var dialogListener: ILoginService.LoginDialogListener? = null
    /**
     * Open ids that skip the confirm step. An id is added after the user confirms, and
     * updateUserConfirmLoginStatus can add or remove one.
     */
    private val confirmedUids = HashSet<String>()

    /**
     * Counts as logged in only when the domain holds login info whose isValid is true; null info
     * counts as logged out.
     */
    override fun isLogin(context: Context) = domain.loginInfo?.isValid == true

    override fun registerLoginCallback(callback: LoginStatusCallback) {
        domain.statusCallbacks.add(callback)
    }

    override fun unregisterLoginCallback(callback: LoginStatusCallback) {
        domain.statusCallbacks.remove(callback)
    }

    override fun login(activity: Activity, action: AOLoginType, callback: LoginCallback, authStrategy: LoginAuthStrategy, eventMetaData: String?) {
        // The consumer is read once into a local, so the null check and the call use the same
        // value.
        val tip = loginTipConsumer
        if (tip == null) {
            authorize(activity, callback, authStrategy)
        } else {
            tip(activity, action, answer(callback) { authorize(activity, callback, authStrategy) })
        }
    }

    private fun authorize(activity: Activity, callback: LoginCallback, authStrategy: LoginAuthStrategy) {
        val forceConfirm = authStrategy == LoginAuthStrategy.SDK_FORCE_USER_CONFIRM
        domain.requestLogin(activity, forceConfirm, object : ResultCallback<LoginInfo> {
            override fun onSuccess(data: LoginInfo) {
                val confirm = accountConfirmConsumer
                // Succeeds at once if confirmation is not forced, no confirm UI is set, or this
                // open id was confirmed before.
                if (!forceConfirm || confirm == null || userHasConfirmLogin(data.openId)) {
                    callback.onLoginSuccess(data)
                    return
                }
                // On agreement the open id is recorded, so a later forced login by the same
                // account skips the prompt.
                confirm(activity, data.openId, answer(callback) {
                    updateUserConfirmLoginStatus(data.openId, true)
                    callback.onLoginSuccess(data)
                })
            }

            override fun onFail(exception: Exception?) = callback.onError(exception?.message)
        })
    }

    /** Runs [next] when the user agrees; a refusal or failure ends the login with an error. */
    private fun answer(callback: LoginCallback, next: () -> Unit) = object : ResultCallback<Boolean> {
        // A false answer ends the login with the error "user refused"; a failure passes on its
        // message, which may be null.
        override fun onSuccess(data: Boolean) = if (data) next() else callback.onError("user refused")

        override fun onFail(exception: Exception?) = callback.onError(exception?.message)
    }

    override fun autoLogin(activity: Context, callback: LoginCallback, autoLoginAuthStrategy: LoginAuthStrategy) {
        val info = domain.autoLogin()
        // The domain answers at once, so the callback fires before autoLogin returns.
        if (info == null) callback.onError("no host token") else callback.onLoginSuccess(info)
    }

    override fun logout(context: Context) = domain.logout()

    override fun getLoginInfo(context: Context): LoginInfo? = domain.loginInfo

    override fun setAoAccountConfirmUIConsumer(aoAccountConfirmListener: Function3<Activity, String, ResultCallback<Boolean>, Unit>?) {
        accountConfirmConsumer = aoAccountConfirmListener
    }

    override fun setLoginTipUIConsumer(loginTipUIListener: Function3<Activity, AOLoginType, ResultCallback<Boolean>, Unit>?) {
        loginTipConsumer = loginTipUIListener
    }

    override fun setLoginEventCallback(loginEventCallback: LoginEventCallback?) {
        domain.eventCallback = loginEventCallback
    }

    override fun clearAllUserConfirmLoginStatus() = confirmedUids.clear()

    override fun updateUserConfirmLoginStatus(uid: String, isConfirm: Boolean) {
        if (isConfirm) confirmedUids.add(uid) else confirmedUids.remove(uid)
    }

    override fun userHasConfirmLogin(uid: String) = uid in confirmedUids

    override fun getLoginDialogListener() = dialogListener

    override fun setLoginDialogListener(listener: ILoginService.LoginDialogListener?) {
        dialogListener = listener
    }
}
