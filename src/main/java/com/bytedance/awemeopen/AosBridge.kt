package com.bytedance.awemeopen

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct

/** The SDK's UI helpers that its feed pieces share. */
object AosBridge {
    object Ui {
        /** Told when a hashtag or mention in a description is clicked. */
        var onTextExtraClick: ((TextExtraStruct) -> Unit)? = null

        /** Puts a description's hashtags and mentions in the order they stand in the text. */
        fun processAweme(aweme: Aweme) {
            aweme.textExtra?.let { extras -> aweme.textExtra = extras.filterNotNull().sortedBy { it.start } }
        }

        /** The description with each hashtag or mention as a link over its range. */
        fun buildDescSpan(aweme: Aweme): CharSequence {
            val text = SpannableString(aweme.desc.orEmpty())
            aweme.textExtra?.filterNotNull()?.filter { it.start < it.end }?.forEach { extra ->
                text.setSpan(ClickableTextSpan(15f, Color.WHITE) { onTextExtraClick?.invoke(extra) }, extra.start, extra.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }

        fun dp2px(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
