package com.bytedance.awemeopen.apps.framework.base.view.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh layout that tells its listener how the pull and the refresh go. */
class DoubleBallSwipeRefreshLayout(context: Context) : SwipeRefreshLayout(context) {
    interface RefreshStateListener {
        fun onPull(height: Float, progress: Float)

        fun onStartRefresh()

        fun onAutoRefresh()

        fun onFinishRefresh()

        fun onReset()
    }

    var refreshStateListener: RefreshStateListener? = null

    override fun setRefreshing(refreshing: Boolean) {
        val was = isRefreshing
        super.setRefreshing(refreshing)
        when {
            refreshing && !was -> refreshStateListener?.onStartRefresh()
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
        loader?.cancel()
        loader = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600L * cycleBias
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        val offset = (width / 2f - radius) * (1 - progress) * (1 - 2 * phase)
        paint.color = 0xFFFE2C55.toInt()
        canvas.drawCircle(width / 2f - offset, height / 2f, radius, paint)
        paint.color = 0xFF25F4EE.toInt()
        canvas.drawCircle(width / 2f + offset, height / 2f, radius, paint)
    }
}
