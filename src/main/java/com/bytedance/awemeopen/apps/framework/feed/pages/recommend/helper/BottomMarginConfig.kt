/*
 * Supplies the feed's bottom margin in pixels as a no-argument function that re-reads the view
 * model's page config on each call.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.helper

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.BottomMarginHelper
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel

internal class BottomMarginConfig(
    private val activity: FragmentActivity?,
    private val vm: FeedPagerListViewModel
) : () -> Int {
    override fun invoke(): Int {
        // Without an activity, the configured non-full-screen margin is returned unchanged and the
        // full-screen flag is ignored.
        return if (activity == null) {
            vm.pageConfig.bottomMarginPxIfNotFullScreen
        } else {
            BottomMarginHelper.getBottomMargin(
                activity,
                vm.pageConfig.fullScreen,
                vm.pageConfig.bottomMarginPxIfNotFullScreen
            )
        }
    }
}
