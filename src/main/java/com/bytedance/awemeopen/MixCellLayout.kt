/*
 * Builds list cell views in code. show and hide switch a view's visibility. DpParams and the width
 * and height helpers turn dp into whole pixels through the SDK bridge, and they chain by returning
 * the params they changed. Each of MixCellLayout's add helpers creates or takes a view, runs the
 * caller's block on it, adds it to the parent with the given params and returns it, so the block
 * configures the view before it is attached.
 */
package com.bytedance.awemeopen

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.awemeopen.infra.base.image.AoImageView
import kotlin.math.roundToInt

/** Shows a view: visible. */
fun android.view.View.show() {
    visibility = android.view.View.VISIBLE
}

/** Hides a view: gone from its layout. */
fun android.view.View.hide() {
    // GONE, unlike INVISIBLE, gives the view's space back to its layout.
    visibility = android.view.View.GONE
}

/** Layout params for a child of [parent], sized and spaced in dp. */
fun linearLayoutParams(parent: LinearLayout) = DpParams(parent.context)

class DpParams(private val context: Context) : LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
    fun withWidth(dp: Float) = apply { width = dp(context, dp) }

    fun withHeight(dp: Float) = apply { height = dp(context, dp) }

    // Margins pass straight to setMargins, so they are pixels, not dp like width and height.
    fun withMargins(left: Int, top: Int, right: Int, bottom: Int) = apply { setMargins(left, top, right, bottom) }
}

/**
 * Rounds to the nearest pixel: a dp2px result of 10.6 becomes 11, and 10.4 becomes 10.
 */
private fun dp(context: Context, dp: Float) = AosBridge.Ui.dp2px(context, dp).roundToInt()

/**
 * A cell of a collection's video list, written in code: it keeps the views a binder fills (the
 * cover, title and the like and count labels).
 */
class MixCellLayout(val context: Context) {
    var image: ImageView? = null
    var title: TextView? = null
    var likeLabel: TextView? = null
    var countLabel: TextView? = null

    fun addImage(parent: ViewGroup, view: AoImageView, params: ViewGroup.LayoutParams, block: ImageView.() -> Unit): ImageView =
        view.apply(block).also { parent.addView(it, params) }

    // The orientation is set before block runs, so the block can still override it.
    fun addChild(parent: ViewGroup, orientation: Int, params: ViewGroup.LayoutParams, block: LinearLayout.() -> Unit): LinearLayout =
        LinearLayout(context).apply { this.orientation = orientation }.apply(block).also { parent.addView(it, params) }

    fun addText(parent: ViewGroup, params: ViewGroup.LayoutParams, block: TextView.() -> Unit): TextView =
        TextView(context).apply(block).also { parent.addView(it, params) }

    fun addImageView(parent: ViewGroup, params: ViewGroup.LayoutParams, block: ImageView.() -> Unit): ImageView =
        ImageView(context).apply(block).also { parent.addView(it, params) }

    fun textParams(params: LinearLayout.LayoutParams) = params.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }

    fun LinearLayout.frameParams() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Zero width with weight 1 lets the children of a horizontal row split its spare width evenly.
    fun LinearLayout.linearParams() = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

    fun LinearLayout.LayoutParams.width(dp: Float) = apply { width = dp(context, dp) }

    fun LinearLayout.LayoutParams.height(dp: Float) = apply { height = dp(context, dp) }

    fun LinearLayout.LayoutParams.margin(left: Int, top: Int, right: Int, bottom: Int) = apply { setMargins(left, top, right, bottom) }
}
