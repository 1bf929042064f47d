/*
 * Builds a full-width, 40dp-high tappable bar that shows an icon, a fixed mix label, a single-line
 * title and an arrow, then keeps the title in sync with the model. createView must run before
 * bind, because it assigns the lateinit textView that bind's observer writes to. bind also turns a
 * tap anywhere on the bar into a Unit signal on the event's click channel.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.bottombar.mix

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.ClickHandler
import com.bytedance.awemeopen.ElementView
import com.bytedance.awemeopen.MixBarElementEvent
import com.bytedance.awemeopen.MixBarElementModel
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.writtenlayout.IWrittenLayout
import kotlin.math.roundToInt

class MixBarElementView(context: Context, event: MixBarElementEvent, model: MixBarElementModel) :
    ElementView<MixBarElementEvent, MixBarElementModel>(context, event, model) {

    /**
     * Assigned only inside createView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView

    override fun createView(parentView: ViewGroup) = object : IWrittenLayout(context) {

        // The dp values go through the system display metrics and are rounded to pixels, so on a
        // density of 2.0 the 40dp height becomes 80px and each 12dp margin becomes 24px, while at
        // 1.5 a 12dp margin becomes 18px.
        override fun createLayout() = linearLayout(
            null,
            0,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).roundToInt()
            ).apply {
                // Android's setMargins order is left, top, right, bottom, so the bar has 12dp at
                // the sides and below but none above.
                setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
                )
            }
        ) {
            setBackgroundResource(R.drawable.aos_feed_mix_bar_bg)
            gravity = Gravity.CENTER_VERTICAL

            // A 20dp square icon, set 12dp in from the bar's edge.
            addImageView(
                this,
                margins(
                    widthDp(heightDp(defaultLayoutParams(), 20f), 20f),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt(),
                    0,
                    0,
                    0
                )
            ) {
                setImageResource(R.drawable.aos_ic_mix_bar_icon)
            }

            addTextView(this, defaultLayoutParams()) {
                // The trailing " · " separates the fixed label from the observed title that
                // follows it.
                text = "${resources.getText(R.string.aos_mix_feed)} · "
                setTextSize(13f)
                setTextColorRes(com.bytedance.awemeopen.R.color.aos_uikit_t_primary_dark)
            }

            // zero width plus weight lets the text fill the space left between the fixed-size views
            val textParams = margins(
                widthDp(defaultLayoutParams(), 0f),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).roundToInt(),
                0,
                0,
                0
            ) as LinearLayout.LayoutParams
            textParams.weight = 1f
            // Kept as a field so bind can replace its text; one line with an end ellipsis cuts
            // long titles instead of letting them grow the 40dp bar.
            textView = addTextView(this, textParams) {
                setTextSize(13f)
                setTextColorRes(com.bytedance.awemeopen.R.color.aos_uikit_t_primary_dark)
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            }

            // The arrow is 10dp wide and 20dp tall, with a 12dp margin that mirrors the icon's
            // inset on the other end.
            addImageView(
                this,
                margins(
                    widthDp(heightDp(defaultLayoutParams(), 20f), 10f),
                    0,
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt(),
                    0
                )
            ) {
                setImageResource(R.drawable.aos_ic_mix_bar_arrow)
            }
        }
    }.build()


    override fun bind() {
        // Each new string replaces the whole title text.
        model.textInfoProvider.observe(Observer<String> {
            textView.text = it
        })

        // The listener sits on the root view, so taps on the icon, label or arrow all send the
        // same event.
        getView().setOnClickListener(object : ClickHandler() {
            override fun onViewClick(view: View) {
                event.clickEvent.send(Unit)
            }
        })
    }

}
