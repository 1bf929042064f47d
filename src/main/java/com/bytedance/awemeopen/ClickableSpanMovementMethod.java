package com.bytedance.awemeopen;

import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableSpanMovementMethod extends ScrollingMovementMethod {
    /**
     * Holds no state, so one instance can serve every TextView.
     */
    public static final ClickableSpanMovementMethod INSTANCE = new ClickableSpanMovementMethod();

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (textView == null || spannable == null || motionEvent == null) {
            return false;
        }
        boolean onTouchEvent = super.onTouchEvent(textView, spannable, motionEvent);
        // Action 1 is ACTION_UP; only a release the scrolling logic did not consume can fire a
        // span.
        if (motionEvent.getAction() != 1 || onTouchEvent) {
            return onTouchEvent;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Moves the touch point into layout coordinates by removing padding and adding the current
        // scroll.
        int totalPaddingLeft = x - textView.getTotalPaddingLeft();
        int totalPaddingTop = y - textView.getTotalPaddingTop();
        int scrollX = totalPaddingLeft + textView.getScrollX();
        int scrollY = totalPaddingTop + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, (float) scrollX);
        // A zero-length range returns the spans that cover that single offset.
        ClickableSpan[] clickableSpans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        Intrinsics.checkNotNullExpressionValue(clickableSpans, "link");
        if (clickableSpans.length == 0) {
            return onTouchEvent;
        }
        int lineStart = layout.getLineStart(lineForVertical);
        int lineEnd = layout.getLineEnd(lineForVertical);
        float f = (float) scrollX;
        Paint paint = textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "widget.paint");
        // Only clicks within the drawn text of the line trigger the span
        if (f > paint.measureText(textView.getText().subSequence(lineStart, lineEnd).toString())) {
            return onTouchEvent;
        }
        // When spans overlap, only the first returned gets the click.
        clickableSpans[0].onClick(textView);
        return true;
    }
}
