/*
 * Span style lambda that only sets a fixed gray foreground color.
 */
package com.jallenia.videoduoduo.dialog

import android.graphics.Color
import unnamed.SpanBuilder

internal val GrayTextSpanStyle: SpanBuilder.() -> Unit = {
    foregroundColor = Color.parseColor("#999999")
}
