/*
 * Drives the pull-to-refresh header visuals from refresh-state callbacks. While pulling, onPull
 * moves translationView with the gesture and fades it in, and alphaView stays fully shown.
 * onStartRefresh and onFinishRefresh each animate the translation back to zero over a time that
 * scales with its distance, fading alphaView out. onAutoRefresh shows the header without a pull.
 * Only the start animation is kept in animator, so onReset and the next onStartRefresh can cancel
 * it, while the finish animation runs on its own.
 */
package com.bytedance.awemeopen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.awemeopen.apps.framework.base.view.refresh.DoubleBallSwipeRefreshLayout
import com.bytedance.awemeopen.apps.framework.base.view.refresh.DoubleColorBallAnimationView

class MainLoadingAnimationController(
    val ballView: DoubleColorBallAnimationView?,
    val alphaView: View?,
    val translationView: View?,
    extraView: View?,
    secondExtraView: View?,
    thirdExtraView: View?,
    initialStartOffset: Int?,
    initialEndOffset: Int?
) : DoubleBallSwipeRefreshLayout.RefreshStateListener {

    val tag = "MainLoadingAnimation"
    var animator: ValueAnimator? = null
    var startOffset: Int? = null
    var endOffset: Int? = null

    override fun onReset() {
        translationView?.visibility = View.GONE
        animator?.cancel()
    }

    override fun onFinishRefresh() {
        val translationY = translationView?.translationY ?: 0f
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val floatValue = it.animatedValue as Float
                translationView?.translationY = translationY * floatValue
                // The fade is 1 at the start, reaches 0 at the midpoint and goes below zero after
                // it.
                alphaView?.alpha = (floatValue * 2) - 1
            }
            // 2 ms per pixel of the offset the header retracts from, as in onStartRefresh.
            duration = (translationY * 2).toLong()
            addListener(object : AnimatorListenerAdapter() {
                // Cancel and end both leave the header gone and alphaView transparent, so an
                // interrupted finish looks the same as a completed one.
                override fun onAnimationCancel(animation: Animator?) {
                    translationView?.visibility = View.GONE
                    alphaView?.alpha = 0.0f
                }

                override fun onAnimationEnd(animation: Animator?) {
                    translationView?.visibility = View.GONE
                    alphaView?.alpha = 0.0f
                }
            })
        }.start()
    }

    override fun onStartRefresh() {
        val translationY = translationView?.translationY ?: 0f
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f)
        animator?.addUpdateListener {
            val floatValue = it.animatedValue as Float
            translationView?.translationY = translationY * floatValue
            alphaView?.alpha = (floatValue * 2) - 1
        }
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                alphaView?.visibility = View.INVISIBLE
                translationView?.translationY = 0f
            }

            override fun onAnimationEnd(animation: Animator?) {
                alphaView?.visibility = View.INVISIBLE
                translationView?.translationY = 0f
            }
        })

        // Example: a header pulled to 150 px retracts in 300 ms. At zero translation the duration
        // is zero.
        animator?.duration = (translationY * 2).toLong()
        animator?.start()

        // Restores full opacity, since onPull may have left translationView partly faded.
        translationView?.alpha = 1f
        ballView?.visibility = View.VISIBLE
        ballView?.setCycleBias(1)
        ballView?.startLoading()
    }

    override fun onAutoRefresh() {
        translationView?.visibility = View.VISIBLE
        translationView?.alpha = 1f
        alphaView?.visibility = View.INVISIBLE

        ballView?.visibility = View.VISIBLE
        ballView?.setCycleBias(1)
        ballView?.startLoading()
    }

    override fun onPull(height: Float, progress: Float) {
        // Example: a 200 px pull moves the header 170 px. A progress of 0.75 gives alpha 0.5, and
        // a progress of 0.5 or less gives zero or less.
        translationView?.translationY = height * 0.85f
        translationView?.alpha = ((2 * progress) - 1f)
        if (ballView?.visibility != View.VISIBLE) ballView?.visibility = View.VISIBLE
        ballView?.setProgress(progress)
        if (translationView?.visibility != View.VISIBLE) translationView?.visibility = View.VISIBLE
        if (alphaView?.visibility != View.VISIBLE) alphaView?.visibility = View.VISIBLE
        alphaView?.alpha = 1f
    }

}
