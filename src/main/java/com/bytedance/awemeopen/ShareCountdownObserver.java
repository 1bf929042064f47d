/*
 * Shows a count on the share text, falling back to the share label when the count is zero or
 * below.
 */
package com.bytedance.awemeopen;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCountdownObserver<T> implements Observer<Long> {
    public final TextView textView;

    public ShareCountdownObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(Long l) {
        // Unboxing throws NullPointerException if null is delivered.
        long longValue = l.longValue();
        if (longValue <= 0) {
            this.textView.setText(R.string.aos_share_text);
            return;
        }
        // A value of 3 is passed to setCountText, while 0 or -1 restores aos_share_text.
        TextView textView = this.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "shareText");
        ViewUtils.Holder.INSTANCE.setCountText(textView, longValue);
    }
}
