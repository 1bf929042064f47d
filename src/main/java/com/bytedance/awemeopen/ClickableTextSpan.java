/*
 * Clickable text span that draws its text at a fixed size and colour, and passes each click, with
 * the clicked view, to a function supplied by the caller.
 */
package com.bytedance.awemeopen;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickableTextSpan extends ClickableSpan {
    public final float textSize;
    public final int textColor;
    public final Function1<View, Unit> onClickListener;

    /**
     * textSize goes straight to TextPaint.setTextSize, so it is in pixels. textColor is a packed
     * ARGB int.
     */
    public ClickableTextSpan(float textSize, int textColor, Function1<? super View, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.textSize = textSize;
        this.textColor = textColor;
        this.onClickListener = (Function1<View, Unit>) onClickListener;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.onClickListener.invoke(view);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.textColor);
    }
}
