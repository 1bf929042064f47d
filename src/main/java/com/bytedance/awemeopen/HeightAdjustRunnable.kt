/*
 * Sizes the layout below the feed header. It fills at least the space left under the header, or
 * the child's full natural height if that is taller, and any excess becomes the feed layout's
 * maximum scroll height. It does nothing unless the layout is visible, has a child and the feed
 * layout is attached.
 */
package com.bytedance.awemeopen

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HeightAdjustRunnable(
    val presenter: FeedPagePresenter,
    val layout: ConstraintLayout
) : Runnable {

    override fun run() {
        if (ViewUtils.Helper.isVisible(this.layout) && this.layout.childCount > 0 && presenter.feedLayout.parent != null) {
            val headerPresenter = presenter.findOtherPresenter(HeaderPresenter::class.java)!!
            // 至少撑满 header 以下的剩余空间
            var targetHeight = (presenter.feedLayout.parent as View).height - headerPresenter.headerView.bottom
            val finalChildView = layout.getChildAt(0)
            // An exact screen width with an unspecified height gives the child's natural height.
            finalChildView.measure(
                View.MeasureSpec.makeMeasureSpec(ViewUtils.Helper.getScreenWidth(presenter.context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredHeight = finalChildView.measuredHeight
            if (measuredHeight >= targetHeight) {
                targetHeight = measuredHeight
            }
            // Skipping an unchanged height avoids a needless requestLayout.
            if (layout.height == targetHeight) {
                return
            }
            layout.layoutParams.height = targetHeight
            // Example: parent 2000, header bottom 500, child 1800 gives a height of 1800 and overflow 300;
            // a child of 1200 gives 1500 and overflow 0.
            val overflow = headerPresenter.headerView.bottom + targetHeight - (presenter.feedLayout.parent as View).height
            presenter.maxScrollHeight = if (overflow > 0) overflow else 0
            presenter.feedLayout.setMaxScrollHeight(presenter.maxScrollHeight)
            layout.requestLayout()
        }
    }

}
