package com.bytedance.awemeopen

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.apps.framework.framework.AosBaseFragment

/** The player shown above the host's pages. */
interface TopPlayerController

object TopPlayerHolder : TopPlayerController

/** A video card the host places in its pages. */
interface ISmallVideoCardView {
    fun getView(): View
}

interface IMiddleVideoCardView {
    fun getView(): View
}

/** The feed home page the host shows. */
interface IHomeFeedFragment

/** The first play after the feed is opened: when it was asked for, under the event's name. */
class PlayEvent {
    var startTime = 0L
    var eventName = ""
}

/** The first-play event waiting for its video to play. */
object PlayEventHolder {
    var event: PlayEvent? = null
}

/** Asks a fragment shown in a pager whether it takes the back press. */
object FragmentBackPressHelper {
    fun handleBackPressedInsideViewPager(fragment: Fragment): Boolean =
        fragment.isResumed && (fragment as? AosBaseFragment)?.onBackPressed() == true
}
