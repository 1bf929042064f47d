/*
 * Exposes the SDK's public controller as a singleton. It forwards preloading, login and card
 * requests to shared services and providers, builds feed fragments and the feed activity with
 * their configs under fixed keys, and routes back presses through nested fragments. The login
 * service is resolved once when the object is initialised, and both logout and autoLogin use it.
 * recycle clears the shared service manager.
 */
package com.bytedance.awemeopen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.awemeopen.apps.framework.AosExtConfig
import com.bytedance.awemeopen.apps.framework.feed.home.AosFeedsHomeFragment
import com.bytedance.awemeopen.apps.framework.feed.home.AosHomeFeedActivity
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecommendFeedFragment
import com.bytedance.awemeopen.apps.framework.framework.AosBaseFragment
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.domain.login.LoginAuthStrategy
import com.bytedance.awemeopen.export.api.IAosController
import com.bytedance.awemeopen.export.api.card.AosVideoCardProvider
import com.bytedance.awemeopen.export.api.card.middle.config.AosMiddleVideoCardConfig
import com.bytedance.awemeopen.export.api.card.small.config.AosSmallVideoCardConfig
import com.bytedance.awemeopen.export.api.feed.pages.recommend.IRecFeedFragment
import com.bytedance.awemeopen.export.api.pageconfig.feedhome.FeedsHomePageConfig
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel

object AosControllerImpl : IAosController {

    val loginService: ILoginService = AoServiceManager.get(ILoginService::class.java)

    /**
     * Bridges the internal login callback to the public auto-login callback and drops the
     * LoginInfo. When the callback is null, results are ignored.
     */
    class LoginCallbackAdapter(val callback: AutoLoginCallback?) : LoginCallback {
        override fun onLoginSuccess(loginInfo: LoginInfo) {
            callback?.onSuccess()
        }

        override fun onError(errorMsg: String?) {
            callback?.onError(errorMsg)
        }
    }

    /**
     * Copies the varargs into a list so that both overloads give the preloader the same shape.
     * Null entries are passed along unchanged.
     */
    override fun preload(vararg data: AosAwemePreloadModel?) {
        AwemePreloader.INSTANCE.preload(data.toList())
    }

    override fun preload(list: List<AosAwemePreloadModel>) {
        AwemePreloader.INSTANCE.preload(list)
    }

    override fun getTopPlayerController(): TopPlayerController = TopPlayerHolder

    /**
     * Asks fragments up to four levels deep, innermost first. For each level-four fragment the
     * view-pager helper is tried first, then its level-three parent's onBackPressed. If that
     * fails, the level-two parent is asked, then the top fragment. A parent can be asked again for
     * each child that did not handle the press. The first top-level fragment that reports handling
     * stops the walk.
     */
    override fun onBackPressed(activity: FragmentActivity): Boolean {
        for (fragment in activity.supportFragmentManager.fragments) {
            if (fragment == null) continue
            // 逐层向下分发返回键，子 fragment 未处理时交给其父 fragment
            var handled = false
            val childFragments = fragment.childFragmentManager.fragments
            if (childFragments.size > 0) {
                for (level2Fragment in childFragments) {
                    if (level2Fragment == null) continue
                    var level2Handled = false
                    val level3Fragments = level2Fragment.childFragmentManager.fragments
                    if (level3Fragments.size > 0) {
                        for (level3Fragment in level3Fragments) {
                            if (level3Fragment == null) continue
                            var level3Handled = false
                            val level4Fragments = level3Fragment.childFragmentManager.fragments
                            if (level4Fragments.size > 0) {
                                for (level4Fragment in level4Fragments) {
                                    if (level4Fragment == null) continue
                                    if (FragmentBackPressHelper.handleBackPressedInsideViewPager(level4Fragment) ||
                                        (level3Fragment as? AosBaseFragment)?.onBackPressed() == true
                                    ) {
                                        level3Handled = true
                                        break
                                    }
                                }
                            }
                            if (level3Handled || (level2Fragment as? AosBaseFragment)?.onBackPressed() == true) {
                                level2Handled = true
                                break
                            }
                        }
                    }
                    if (level2Handled || (fragment as? AosBaseFragment)?.onBackPressed() == true) {
                        handled = true
                        break
                    }
                }
            }
            if (handled) return true
            // Reached for top-level fragments without children, or whose children did not handle
            // the press. The fragment itself gets the last chance.
            if ((fragment as? AosBaseFragment)?.onBackPressed() == true) return true
        }
        return false
    }

    override fun openFeedActivity(context: Context, pageConfig: FeedsHomePageConfig) {
        val intent = Intent(context, AosHomeFeedActivity::class.java)
        // The context may not be an Activity, and on Android starting an activity from such a
        // context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("key_data_parcelable", pageConfig)
        // A play event is created only when none exists, so a timing already in progress keeps its
        // start time.
        if (PlayEventHolder.event == null) {
            val event = PlayEvent()
            event.startTime = System.currentTimeMillis()
            event.eventName = "enter_play"
            PlayEventHolder.event = event
        }
        context.startActivity(intent)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun createHomeFeedFragment(
        fragmentManager: FragmentManager,
        tag: String,
        pageConfig: FeedsHomePageConfig
    ): IHomeFeedFragment {
        // An existing fragment under the tag is reused only if it is an AosFeedsHomeFragment.
        // Otherwise a new one is built by reflection, which is where the declared exceptions can
        // come from.
        val fragment =
            (fragmentManager.findFragmentByTag(tag) as? AosFeedsHomeFragment) ?: AosFeedsHomeFragment::class.java.newInstance() as AosFeedsHomeFragment
        val args = Bundle()
        args.putParcelable("arguments_AosFeedsHomeFragment", pageConfig)
        fragment.arguments = args
        return fragment
    }

    override fun createRecFeedFragment(pageConfig: FeedPageConfig): IRecFeedFragment {
        val fragment = AosRecommendFeedFragment()
        val args = Bundle()
        args.putParcelable("FEED_PAGE_CONFIG_CONFIG_KEY", pageConfig)
        fragment.arguments = args
        return fragment
    }

    override fun showFragment(
        fragmentManager: FragmentManager,
        @IdRes resId: Int,
        fragment: Fragment,
        tag: String
    ) {
        // Replaces whatever occupies the container. Allowing state loss lets the commit run after
        // the activity has saved its state, but then the change may not survive a restore.
        fragmentManager.beginTransaction().replace(resId, fragment, tag).commitAllowingStateLoss()
    }

    override fun logout(context: Context) {
        loginService.logout(context)
    }

    override fun autoLogin(context: Context, callback: AutoLoginCallback?) {
        // Maps the configured auth type. A value of 1 forces a user confirmation inside the SDK. A
        // value of 2, or any other value such as 0, uses the host grant without a second
        // confirmation.
        loginService.autoLogin(context, LoginCallbackAdapter(callback), when (AosExtConfig.Holder.getLoginAuthType()) {
            1 -> LoginAuthStrategy.SDK_FORCE_USER_CONFIRM
            2 -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
            else -> LoginAuthStrategy.HOST_GRANT_SDK_NO_NEED_SECONDARY_CONFIRM
        })
    }

    override fun getSmallVideoCardView(cardConfig: AosSmallVideoCardConfig): ISmallVideoCardView {
        // The provider result is cast without a check, so a view that does not implement the
        // interface throws ClassCastException here. The same holds for the middle card.
        return AosVideoCardProvider.getSmallVideoCardView(cardConfig) as ISmallVideoCardView
    }

    override fun getMiddleVideoCardView(cardConfig: AosMiddleVideoCardConfig): IMiddleVideoCardView {
        return AosVideoCardProvider.getMiddleVideoCardView(cardConfig) as IMiddleVideoCardView
    }

    override fun recycle() {
        AoServiceManager.clear()
    }

}
