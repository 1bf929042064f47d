/*
 * Wraps the shared login service for UI actions and shows follow-error toasts. loginAndRun runs an
 * action at once if the user is logged in; otherwise it runs it only after a successful login.
 * loginForFeed always starts a login and passes the access token to an optional callback. Both map
 * the host's login-strategy type to a LoginAuthStrategy in the same way.
 */
package com.bytedance.awemeopen.apps.framework.utils

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.AoToast
import com.bytedance.awemeopen.LoginCallback
import com.bytedance.awemeopen.LoginInfo
import com.bytedance.awemeopen.LoginResultCallback
import com.bytedance.awemeopen.apps.framework.AosExtConfig
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedFragmentViewModel
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.domain.login.LoginAuthStrategy
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.login.AOLoginType

/**
 * Resolved on first use, so the service manager is queried once and every function here shares the
 * same instance.
 */
val loginService: ILoginService by lazy { AoServiceManager.get(ILoginService::class.java) }

fun loginAndRun(
    activity: FragmentActivity,
    aoLoginType: AOLoginType,
    fromGroupId: String = "",
    action: () -> Unit
) {
    if (!loginService.isLogin(activity)) {
        loginService.login(
            activity,
            aoLoginType,
            object : LoginCallback {
                override fun onLoginSuccess(loginInfo: LoginInfo) {
                    action()
                }

                // On failure the action is dropped, and a toast appears unless the host disables
                // login-failure toasts.
                override fun onError(errorMsg: String?) {
                    if (!AoEnv.getAoHostService().isLoginFailureToastDisabled()) {
                        AoToast(activity, "未关联抖音账号,操作失败", 0, 2, 1, 0).show()
                    }
                }
            },
            when (AosExtConfig.host.getLoginStrategyType()) {
                // Only type 1 forces user confirmation; 2, 0 or any other value all yield the
                // no-secondary-confirm strategy.
                1 -> LoginAuthStrategy.SDK_FORCE_USER_CONFIRM
                2 -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
                else -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
            },
            fromGroupId
        )
    } else {
        action()
    }
}

fun loginForFeed(
    activity: Activity,
    aoLoginType: AOLoginType,
    callback: LoginResultCallback?,
    model: FeedPagerListViewModel? = null
) {
    // Only a feed opened from another user's profile passes its current item's id along
    val fromGroupId = if (model?.getPageName() == "others_homepage") {
        (model as? AosUserProfileFeedFragmentViewModel)?.currentFeed?.aweme?.aid ?: ""
    } else {
        ""
    }
    // Unlike loginAndRun, there is no isLogin check here, so a login is requested even when the
    // user is already logged in.
    loginService.login(
        activity,
        aoLoginType,
        object : LoginCallback {
            override fun onLoginSuccess(loginInfo: LoginInfo) {
                // With a null callback, a successful login has no visible effect here.
                callback?.onResult(loginInfo.accessToken)
            }

            // Errors are ignored and the callback is not invoked, so the caller gets no result on
            // failure.
            override fun onError(errorMsg: String?) {
            }
        },
        when (AosExtConfig.host.getLoginStrategyType()) {
            1 -> LoginAuthStrategy.SDK_FORCE_USER_CONFIRM
            2 -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
            else -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
        },
        fromGroupId
    )
}


fun showFollowToast(context: Context, errorCode: Int) {
    // Code -888 picks its own string resource and a different second toast argument (3). Every
    // other code gets the generic follow-failed string.
    when (errorCode) {
        -888 -> {
            AoToast(context, context.getString(R.string.aos_you_can_not_follow_yourself), 0, 3, 1, 0).show()
        }
        else -> {
            AoToast(context, context.getString(R.string.aos_follow_failed), 0, 2, 1, 0).show()
        }
    }
}
