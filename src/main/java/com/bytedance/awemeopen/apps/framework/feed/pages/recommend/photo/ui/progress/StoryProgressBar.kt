package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.progress

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.bytedance.awemeopen.ChapterProgressDrawer

/**
 * The progress of a photo post: one segment per image, as wide as its share of the bar, drawn with
 * the chapter drawer's paint; the segments before [progress] are full.
 */
class StoryProgressBar(context: Context) : View(context) {
    var mChapterStoryProgressBarDrawer: ChapterProgressDrawer? = null
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Splits the bar into [count] equal segments. */
    fun setChapters(count: Int) {
        val drawer = mChapterStoryProgressBarDrawer ?: return
        drawer.segmentWidths = List(count) { 1f / count }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val drawer = mChapterStoryProgressBarDrawer ?: return
        var left = 0f
        drawer.segmentWidths.forEachIndexed { i, share ->
            val right = left + share * width
            drawer.paint.alpha = if (i < progress * drawer.segmentWidths.size) 255 else 80
            drawer.bounds.set(left + GAP, 0f, right - GAP, height.toFloat())
            canvas.drawRect(drawer.bounds, drawer.paint)
            left = right
        }
    }

    companion object {
        const val GAP = 2f
    }
}
