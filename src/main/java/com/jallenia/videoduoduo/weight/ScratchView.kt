/*
 * Draws a gray cover with a label in its own layer and erases the finger's path from it with a
 * CLEAR-mode stroke, so whatever lies behind the view shows through. Progress is measured on a
 * 10x10 grid of cell centers rather than in pixels. Each touch point marks the cells whose centers
 * lie within two brush widths of it, and once half the cells are marked the listener fires. The
 * cleared flag stops it from firing twice, and nothing here resets the path, the cells or the
 * flag.
 */
package com.jallenia.videoduoduo.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A scratch-off cover: the finger clears it where it scratches, and onClearListener runs once,
 * when half of the cover is cleared.
 */
class ScratchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var onClearListener: (() -> Unit)? = null
    private val scratched = Path()
    private val brush = resources.displayMetrics.density * 16
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = brush * 2
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = resources.displayMetrics.density * 18
    }

    /** Which cells of a GRID x GRID split of the cover have been scratched. */
    private val cells = BooleanArray(GRID * GRID)
    private var cleared = false

    override fun onDraw(canvas: Canvas) {
        // saveLayer gives the cover an offscreen layer, so CLEAR erases only the cover and its
        // label, not whatever was drawn beneath the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(COVER)
        canvas.drawText("刮开有奖", width / 2f, height / 2f, label)
        canvas.drawPath(scratched, eraser)
        canvas.restoreToCount(layer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Only down and move events extend the path and mark cells. Up, cancel and all other
            // actions return early, so lifting the finger adds nothing.
            MotionEvent.ACTION_DOWN -> scratched.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> scratched.lineTo(event.x, event.y)
            else -> return true
        }
        markCells(event.x, event.y)
        invalidate()
        // With 100 cells and a part of 0.5, the listener fires at the 50th marked cell.
        if (!cleared && cells.count { it } >= cells.size * CLEARED_PART) {
            cleared = true
            onClearListener?.invoke()
        }
        return true
    }

    private fun markCells(x: Float, y: Float) {
        if (width == 0 || height == 0) return
        for (row in 0 until GRID) for (column in 0 until GRID) {
            val dx = (column + 0.5f) * width / GRID - x
            val dy = (row + 0.5f) * height / GRID - y
            // Only the touch points themselves are tested, not the segments between them. For
            // example, at density 2 the brush is 32 px, so a cell center counts when it lies
            // within 64 px of a touch point.
            if (dx * dx + dy * dy <= brush * brush * 4) cells[row * GRID + column] = true
        }
    }

    companion object {
        private const val GRID = 10
        private const val CLEARED_PART = 0.5
        private val COVER = Color.parseColor("#9E9E9E")
    }
}
