/*
 * Tracks the layout whose block is running in current. linearLayout sets it for the block and
 * restores the outer one afterwards, so nested blocks behave like a stack. The overloads without a
 * parent add to current through !!, so calling them outside any block throws. Sizes given in dp go
 * through AosBridge.Ui.dp2px and are rounded to whole pixels.
 */
package com.bytedance.awemeopen.writtenlayout

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.awemeopen.AosBridge
import kotlin.math.roundToInt

/**
 * A layout written in code instead of XML. A subclass builds its views in [createLayout] (or
 * [createView]); views added inside a [linearLayout] or [root] block go into that layout unless a
 * parent is given.
 */
abstract class IWrittenLayout(val context: Context) {
    /**
     * Null outside any linearLayout block.
     */
    private var current: ViewGroup? = null

    /**
     * Defaults to createView, whose default throws, so a subclass must override one of the two.
     */
    open fun createLayout(): View = createView()

    open fun createView(): LinearLayout = throw UnsupportedOperationException("no layout written")

    /**
     * Builds a new view tree on every call, and nothing is cached.
     */
    fun build(): View = createLayout()

    fun linearLayout(parent: ViewGroup?, id: Int, params: ViewGroup.LayoutParams, block: LinearLayout.() -> Unit): LinearLayout {
        val layout = LinearLayout(context)
        // An id of 0 means no id is set.
        if (id != 0) layout.id = id
        layout.layoutParams = params
        // Added to parent with its params already set, before the block runs; a null parent leaves
        // the layout detached.
        parent?.addView(layout)
        val outer = current
        current = layout
        layout.block()
        // Restores the enclosing layout so that views added after this block go back into it.
        current = outer
        return layout
    }

    /**
     * Same as linearLayout under another name.
     */
    fun root(parent: ViewGroup?, id: Int, params: ViewGroup.LayoutParams, block: LinearLayout.() -> Unit) =
        linearLayout(parent, id, params, block)

    /**
     * The block runs before the view is added, so it configures a detached view.
     */
    fun addImageView(parent: ViewGroup, params: ViewGroup.LayoutParams, block: ImageView.() -> Unit): ImageView =
        ImageView(context).apply(block).also { parent.addView(it, params) }

    /**
     * Adds a view that already exists to current instead of creating one.
     */
    fun <T : ImageView> addImageView(view: T, params: ViewGroup.LayoutParams): T = view.also { current!!.addView(it, params) }

    fun addTextView(parent: ViewGroup, params: ViewGroup.LayoutParams, block: TextView.() -> Unit): TextView =
        TextView(context).apply(block).also { parent.addView(it, params) }

    fun addTextView(params: ViewGroup.LayoutParams, block: TextView.() -> Unit): TextView = addTextView(current!!, params, block)

    /**
     * A divider is a plain ImageView added to current and styled by block.
     */
    fun addDivider(params: ViewGroup.LayoutParams, block: ImageView.() -> Unit): ImageView = addImageView(current!!, params, block)

    /**
     * Returned as MarginLayoutParams so that margins, widthDp and heightDp accept it.
     */
    fun defaultLayoutParams(): ViewGroup.MarginLayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun margins(params: ViewGroup.MarginLayoutParams, left: Int, top: Int, right: Int, bottom: Int) =
        params.apply { setMargins(left, top, right, bottom) }

    /**
     * Example: if dp2px gives 10.4, the width becomes 10 px.
     */
    fun widthDp(params: ViewGroup.MarginLayoutParams, dp: Float) = params.apply { width = dp(dp) }

    fun heightDp(params: ViewGroup.MarginLayoutParams, dp: Float) = params.apply { height = dp(dp) }

    fun TextView.setTextColorRes(color: Int) = setTextColor(ContextCompat.getColor(context, color))

    /**
     * color is a color resource id, not a color value.
     */
    fun TextView.applyTextColor(color: Int) = setTextColorRes(color)

    /**
     * Replaces the typeface with the default bold one, whatever family was set before.
     */
    fun TextView.applyTextFont() {
        typeface = Typeface.DEFAULT_BOLD
    }

    private fun dp(dp: Float) = AosBridge.Ui.dp2px(context, dp).roundToInt()
}
