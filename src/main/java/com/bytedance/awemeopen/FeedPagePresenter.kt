package com.bytedance.awemeopen

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A layout that scrolls its content up by at most its scroll limit. */
class ScrollLimitLayout(context: Context) : FrameLayout(context) {
    var scrollLimit = 0
        private set

    fun setMaxScrollHeight(height: Int) {
        scrollLimit = height
        scrollTo(scrollX, scrollY)
    }

    override fun scrollTo(x: Int, y: Int) = super.scrollTo(x, y.coerceIn(0, scrollLimit))
}

/** The header of a profile page. */
class HeaderPresenter(val headerView: View)

/**
 * A profile page: its header and the feed layout below it, which scrolls up over the header by as
 * much as the content below overflows.
 */
class FeedPagePresenter(val context: Context, val feedLayout: ScrollLimitLayout, private val presenters: List<Any>) {
    var maxScrollHeight = 0

    fun <T> findOtherPresenter(type: Class<T>): T? = presenters.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
