// Stand-in for SuperTextView's shape layouts (com.allen.library), which no registry here serves: a LinearLayout
// whose background is the shape its builder draws.
package com.allen.library.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()

    /** A rectangle filled with one colour. */
    class ShapeBuilder {
        var shapeSolidColor: Int = 0

        /** Makes the shape the view's background. */
        fun into(view: View) {
            view.background = GradientDrawable().apply { setColor(shapeSolidColor) }
        }
    }
}
