/*
 * Builds one mix list row inside the LinearLayout it is invoked on: a cropped cover image, then a
 * column with the title at the top and a like/count row at the bottom. The views it creates are
 * written into the cell's image, title, likeLabel and countLabel fields so the cell can fill them
 * later.
 */
package com.bytedance.awemeopen.apps.framework.feed.mix

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.awemeopen.MixCellLayout
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.infra.base.image.AoImageView
import kotlin.math.roundToInt

class MixAwemeItemCreateView(private val cell: MixCellLayout) : (LinearLayout) -> Unit {
    /**
     * Converts dp to pixels using the system display metrics, not the view's context, then rounds;
     * at density 2.75, 16.dp gives 44.
     */
    private val Int.dp: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()

    /**
     * The cell's view fields stay unset until this runs on the container.
     */
    override fun invoke(view: LinearLayout) {
        view.setGravity(Gravity.CENTER_VERTICAL)

        with(cell) {
            val image = AoImageView(cell.context)
            cell.image = addImage(view, image, view.frameParams().width(64f).height(84f).margin(16.dp, 0, 0, 0)) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Vertical column: title, a flexible spacer, then the info row
            addChild(view, LinearLayout.VERTICAL, view.linearParams().margin(12.dp, 18.dp, 28.dp, 18.dp)) {
                cell.title = addText(this, textParams(linearParams())) {
                    textSize = 15f
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(Color.WHITE)
                    setShadowLayer(1f, 0f, 1f, resources.getColor(R.color.aos_sd_tertiary))
                }

                val placeholder = View(context)
                // Zero height with weight 1 lets the spacer take the column's leftover height,
                // pushing the info row to the bottom margin.
                addView(placeholder, frameParams().width(1f).height(0f).apply { this.weight = 1f })

                addChild(this, LinearLayout.HORIZONTAL, frameParams()) {
                    gravity = Gravity.CENTER_VERTICAL
                    cell.likeLabel = addText(this, frameParams()) {
                        textSize = 13f
                        setTextColor(resources.getColor(R.color.aos_const_text_inverse4))
                    }

                    // The 18dp left margin separates the like icon from likeLabel; countLabel
                    // follows the icon.
                    addImageView(this, frameParams().width(16f).height(16f).margin(18.dp, 0, 0, 0)) {
                        setImageResource(R.drawable.aos_aweme_list_item_like)
                    }

                    cell.countLabel = addText(this, frameParams()) {
                        textSize = 13f
                        setTextColor(resources.getColor(R.color.aos_const_text_inverse4))
                    }
                }
            }
        }
    }
}
