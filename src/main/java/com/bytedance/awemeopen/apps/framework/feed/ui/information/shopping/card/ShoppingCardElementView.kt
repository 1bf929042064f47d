/*
 * Builds a small horizontal shopping card row and keeps it in step with its model. The row holds
 * an image, a tag text, a vertical divider and a title text on a 28dp-high background. createView
 * builds the row through IWrittenLayout and stores the four child views in lateinit fields.
 * bindObservers reads those fields, so it must run after createView, or the first access throws.
 * Clicks post to event.cardClick, image options go straight to the image view, and the tip/title
 * pair decides which labels are visible and their truncated text.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.ClickHandler
import com.bytedance.awemeopen.ElementView
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.ShoppingCardEvent
import com.bytedance.awemeopen.ShoppingCardModel
import com.bytedance.awemeopen.hide
import com.bytedance.awemeopen.infra.base.image.AoImageView
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.linearLayoutParams
import com.bytedance.awemeopen.show
import com.bytedance.awemeopen.writtenlayout.IWrittenLayout
import kotlin.math.roundToInt

class ShoppingCardElementView(
    context: Context, event: ShoppingCardEvent, model: ShoppingCardModel
) : ElementView<ShoppingCardEvent, ShoppingCardModel>(context, event, model) {

    /**
     * Assigned only inside createView; each of these four fields throws
     * UninitializedPropertyAccessException if an observer fires before the layout is built.
     */
    private lateinit var aoImageView: AoImageView
    private lateinit var tagTextView: TextView
    private lateinit var div: View
    private lateinit var titleTextView: TextView

    override fun bindObservers() {
        // The whole card is the click target, and the handler only posts a Unit signal; what the
        // click does is decided by whoever observes cardClick.
        view.setOnClickListener(
            object : ClickHandler() {
                override fun onClick(v: View) {
                    event.cardClick.post(Unit)
                }
            }
        )
        // Each new options value is handed as is to the image view, so the last value posted wins.
        model.imageOptions.observe(
            object : Observer<AoLoadImageOptions> {
                override fun onChanged(value: AoLoadImageOptions) {
                    aoImageView.loadImage(value)
                }
            }
        )
        // The pair is (tip, title), and null and "" are treated alike. The divider is shown only
        // when both are non-empty, so it never stands beside a single label. Tips are capped at 4
        // characters and titles at 10.
        model.tipAndTitle.observe(object : Observer<Pair<String?, String?>> {
            override fun onChanged(value: Pair<String?, String?>) {
                val tip = value.first
                val title = value.second
                if (tip.isNullOrEmpty()) {
                    if (title.isNullOrEmpty()) {
                        // 两者都为空，全部隐藏
                        tagTextView.hide()
                        div.hide()
                        titleTextView.hide()
                    } else {
                        // tip 为空，title 不为空，直接显示 title
                        tagTextView.hide()
                        div.hide()
                        titleTextView.show()
                        // Example: a 12-character title "abcdefghijkl" becomes its first 9
                        // characters plus "...", giving "abcdefghi...".
                        titleTextView.text = truncateText(title, 10)
                    }
                } else {
                    if (title.isNullOrEmpty()) {
                        // tip 不为空，title 为空
                        tagTextView.show()
                        div.hide()
                        titleTextView.hide()
                        // Example: tip "ABCDE" (5 > 4) becomes "ABC...".
                        tagTextView.text = truncateText(tip, 4)
                    } else {
                        // tip 不为空，title 不为空
                        tagTextView.show()
                        div.show()
                        titleTextView.show()
                        tagTextView.text = truncateText(tip, 4)
                        titleTextView.text = truncateText(title, 10)
                    }
                }
            }
        })
    }

    // 超出 limit 时截断，limit 大于 1 时以 "..." 结尾
    private fun truncateText(text: String, limit: Int): String {
        // Text no longer than limit is returned unchanged, so a 4-character tip stays whole. When
        // text is cut and limit > 1, the result is limit - 1 characters plus three dots, so its
        // length is limit + 2; with limit 4, "abcdef" gives "abc...". With limit 1, only the first
        // character is kept, with no dots.
        return when {
            limit <= 0 -> ""
            text.length > limit -> {
                if (limit == 1) {
                    text.substring(0, 1)
                } else {
                    text.substring(0, limit - 1) + "..."
                }
            }
            else -> text
        }
    }

    override fun createView(parentView: ViewGroup): View {
        return object : IWrittenLayout(context) {

            override fun createView(): LinearLayout {
                // The root has wrap-content width, a fixed 28dp height and a 12dp bottom margin.
                // Dp values are converted with the system display metrics, e.g. at density 3.0,
                // 28dp gives 84px and 12dp gives 36px.
                return root(
                    null,
                    0,
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
                        ).roundToInt()
                    ).apply {
                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                        ).roundToInt()
                        setMargins(0, 0, 0, margin)
                    }
                ) {
                    // There is 4dp of padding on the left and 6dp on the right, and none
                    // vertically, since the height comes from the root params.
                    setPadding(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                        ).roundToInt(),
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                        ).roundToInt(),
                        0
                    )
                    // Centers every child within the fixed 28dp row height.
                    gravity = Gravity.CENTER_VERTICAL
                    setBackgroundResource(R.drawable.aos_bg_shopping_card)

                    // Stored so the imageOptions observer can load into it.
                    aoImageView = addImageView(
                        AoImageView(context),
                        linearLayoutParams(this).withWidth(20f).withHeight(20f)
                    )

                    // Each view after the image gets a 6dp left margin, spacing it from its left
                    // neighbour.
                    tagTextView = addTextView(
                        params = linearLayoutParams(this).withMargins(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                            ).roundToInt(), 0, 0, 0
                        )
                    ) {
                        // Sp units let the 13 size follow the user's font scale.
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.toFloat())
                        applyTextColor(R.color.aos_shopping_card_text_color)
                        applyTextFont()
                    }

                    // Stored so the tipAndTitle observer can show or hide it between the two
                    // labels.
                    div = addDivider(
                        params = linearLayoutParams(this).withMargins(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                            ).roundToInt(), 0, 0, 0
                        )
                    ) {
                        setImageResource(R.drawable.aos_shopping_card_vertical_div)
                    }

                    // The tag and the title share size, color and font, so they read as one line
                    // split by the divider.
                    titleTextView = addTextView(
                        params = linearLayoutParams(this).withMargins(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                            ).roundToInt(), 0, 0, 0
                        )
                    ) {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.toFloat())
                        applyTextColor(R.color.aos_shopping_card_text_color)
                        applyTextFont()
                    }
                }
            }
        }.build()
    }
}
