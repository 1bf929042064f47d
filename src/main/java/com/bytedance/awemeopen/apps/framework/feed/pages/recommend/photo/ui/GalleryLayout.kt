package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import com.bytedance.awemeopen.GalleryAnimatorListener
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo.PhotoPlayController

/**
 * The images of a photo post side by side, one on screen at a time; a finished image slides on to
 * the next, and after the last back to the first.
 */
class GalleryLayout(context: Context) : FrameLayout(context), PhotoPlayController {
    @JvmField
    var animator: Animator? = null

    @JvmField
    var currentPosition = 0

    /** Places the images so the one at [position] shows, shifted by [offset] pixels. */
    fun resetPosition(position: Int, offset: Int) {
        for (i in 0 until childCount) getChildAt(i).translationX = ((i - position) * width + offset).toFloat()
    }

    fun slideTo(position: Int) {
        animator?.cancel()
        val from = currentPosition
        currentPosition = position
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val shift = ((position - from) * width * (1 - it.animatedFraction)).toInt()
                resetPosition(position, shift)
            }
            addListener(GalleryAnimatorListener(this@GalleryLayout))
            start()
        }
    }

    override fun onPlayFinish() {
        if (childCount > 0) slideTo((currentPosition + 1) % childCount)
    }
}
