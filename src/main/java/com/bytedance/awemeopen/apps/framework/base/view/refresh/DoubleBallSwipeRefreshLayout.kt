/*
 * Reports a SwipeRefreshLayout's pull and refresh states to a listener, and draws a two-ball
 * indicator. The layout reads isRefreshing before and after each touch passes through the base
 * class, and before and after each setRefreshing call, to tell a refresh the user pulled from one
 * set by code. The ball view is driven on its own: setProgress closes the balls in as a pull
 * grows, and startLoading runs a repeating phase animation.
 */
package com.bytedance.awemeopen.apps.framework.base.view.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.min

/**
 * A pull-to-refresh layout that tells its listener how the pull and the refresh go: a pull that
 * reaches the spinner's end starts a refresh, a refresh set by code is an auto refresh.
 */
class DoubleBallSwipeRefreshLayout(context: Context) : SwipeRefreshLayout(context) {
    interface RefreshStateListener {
        fun onPull(height: Float, progress: Float)

        fun onStartRefresh()

        fun onAutoRefresh()

        fun onFinishRefresh()

        fun onReset()
    }

    var refreshStateListener: RefreshStateListener? = null
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Read before the base class handles the event, so a refresh begun by this very release
        // shows as a change from false to true.
        val was = isRefreshing
        val handled = super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // Only a downward drag from the ACTION_DOWN point reports a pull, and only while no
            // refresh is running and the child is scrolled to its top.
            MotionEvent.ACTION_MOVE -> if (!was && !canChildScrollUp() && ev.y > downY) {
                // The spinner follows half the finger's way, as SwipeRefreshLayout drags it.
                val height = (ev.y - downY) / 2
                // Progress is the height over the spinner's end offset, capped at 1: a 300 px drag
                // gives height 150, and with an end offset of 200 progress is 0.75.
                refreshStateListener?.onPull(height, min(1f, height / progressViewEndOffset))
            }
            // A refresh that began with this gesture counts as started; any release that leaves no
            // refresh running, a plain tap included, reports a reset.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> when {
                isRefreshing && !was -> refreshStateListener?.onStartRefresh()
                !isRefreshing -> refreshStateListener?.onReset()
            }
        }
        return handled
    }

    override fun setRefreshing(refreshing: Boolean) {
        val was = isRefreshing
        super.setRefreshing(refreshing)
        // The first matching case wins: turning off a running refresh reports only finish, turning
        // it off when already off reports reset, and setting true while refreshing reports
        // nothing.
        when {
            refreshing && !was -> refreshStateListener?.onAutoRefresh()
            !refreshing && was -> refreshStateListener?.onFinishRefresh()
            !refreshing -> refreshStateListener?.onReset()
        }
    }
}

/** Two balls of different colours that close in as a pull grows and circle while loading. */
class DoubleColorBallAnimationView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var phase = 0f
    private var cycleBias = 1
    private var loader: ValueAnimator? = null

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setCycleBias(bias: Int) {
        cycleBias = bias
    }

    fun startLoading() {
        // The old loader is cancelled first so that two animators never write phase at once.
        loader?.cancel()
        loader = ValueAnimator.ofFloat(0f, 1f).apply {
            // A bias of 2 gives a 1200 ms cycle; the bias is read only here, so a new bias takes
            // effect at the next startLoading.
            duration = 600L * cycleBias
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        // For a 100 x 40 view the radius is 10: at progress 0 and phase 0 the balls sit at x 10
        // and 90, at progress 1 they meet at 50, and as phase runs from 0 to 1 the factor runs
        // from 1 to -1, so the balls swap sides.
        val offset = (width / 2f - radius) * (1 - progress) * (1 - 2 * phase)
        paint.color = 0xFFFE2C55.toInt()
        canvas.drawCircle(width / 2f - offset, height / 2f, radius, paint)
        paint.color = 0xFF25F4EE.toInt()
        canvas.drawCircle(width / 2f + offset, height / 2f, radius, paint)
    }
}
