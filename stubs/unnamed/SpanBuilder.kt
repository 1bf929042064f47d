// Stand-in for the span library (me.gujun.android:span), which no registry here serves: the builder under the
// name the code gives it. Each span(text) appends its text with the colour, style and click its init sets.
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

class SpanBuilder(private val parent: SpanBuilder?) : SpannableStringBuilder() {
    var foregroundColor: Int? = null
    var onClick: (() -> Unit)? = null
    private var style = STYLE_DEFAULT

    fun setStyle(style: Int) {
        this.style = style
    }

    /** Appends the text, styled by this builder's settings and those that init sets. */
    fun append(text: CharSequence, init: SpanBuilder.() -> Unit): SpanBuilder {
        val child = SpanBuilder(this).apply(init)
        val start = length
        append(text)
        val end = length
        val color = child.foregroundColor ?: foregroundColor
        if (color != null) setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (style != STYLE_DEFAULT) setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        child.onClick?.let { click ->
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()

                override fun updateDrawState(ds: TextPaint) {
                    color?.let { ds.color = it }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun build(): SpanBuilder = parent?.build() ?: this

    companion object {
        const val STYLE_DEFAULT = Typeface.NORMAL
    }
}
