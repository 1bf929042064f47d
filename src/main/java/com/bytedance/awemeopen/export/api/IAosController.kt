/*
 * Declares the calls a host makes into the content SDK for preloading feed items, opening or
 * embedding feed pages, login, back handling, the top player and video cards. There are two ways
 * to preload: a vararg of nullable models or a list. The feed home is configured by
 * FeedsHomePageConfig, which wraps the recommend feed's FeedPageConfig, and the recommend fragment
 * takes a FeedPageConfig directly.
 */
package com.bytedance.awemeopen.export.api

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.awemeopen.AutoLoginCallback
import com.bytedance.awemeopen.IHomeFeedFragment
import com.bytedance.awemeopen.IMiddleVideoCardView
import com.bytedance.awemeopen.ISmallVideoCardView
import com.bytedance.awemeopen.TopPlayerController
import com.bytedance.awemeopen.export.api.card.middle.config.AosMiddleVideoCardConfig
import com.bytedance.awemeopen.export.api.card.small.config.AosSmallVideoCardConfig
import com.bytedance.awemeopen.export.api.feed.pages.recommend.IRecFeedFragment
import com.bytedance.awemeopen.export.api.pageconfig.feedhome.FeedsHomePageConfig
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel

/** What the host asks of the content SDK: its feed pages, login, preload and video cards. */
interface IAosController {
    /**
     * Accepts null entries, unlike the list overload.
     */
    fun preload(vararg data: AosAwemePreloadModel?)

    fun preload(list: List<AosAwemePreloadModel>)

    fun getTopPlayerController(): TopPlayerController

    fun onBackPressed(activity: FragmentActivity): Boolean

    fun openFeedActivity(context: Context, pageConfig: FeedsHomePageConfig)

    fun createHomeFeedFragment(fragmentManager: FragmentManager, tag: String, pageConfig: FeedsHomePageConfig): IHomeFeedFragment

    fun createRecFeedFragment(pageConfig: FeedPageConfig): IRecFeedFragment

    /**
     * resId is the view id of the container that fragment is placed in under tag.
     */
    fun showFragment(fragmentManager: FragmentManager, @IdRes resId: Int, fragment: Fragment, tag: String)

    fun logout(context: Context)

    /**
     * The callback is nullable, so an auto-login can be started without waiting for its result.
     */
    fun autoLogin(context: Context, callback: AutoLoginCallback?)

    /**
     * Each card size has its own config type.
     */
    fun getSmallVideoCardView(cardConfig: AosSmallVideoCardConfig): ISmallVideoCardView

    fun getMiddleVideoCardView(cardConfig: AosMiddleVideoCardConfig): IMiddleVideoCardView

    fun recycle()
}
