package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.model

import android.view.MotionEvent

/**
 * What a page does on a tap, a double tap and a long press. [shouldIntercept] says whether the
 * gesture layer takes a touch, rather than leaving it to the views under it.
 */
class FeedGesturePresenterConfig {
    var onClick: () -> Unit = {}
    var onLongPress: () -> Unit = {}
    var onDoubleTap: () -> Unit = {}
    var onDoubleClick: (MotionEvent, Float, Float) -> Unit = { _, _, _ -> }
    var shouldIntercept: () -> Boolean = { true }
}
