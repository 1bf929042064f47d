/*
 * Lets a scrollable TextView fire ClickableSpans on tap. ScrollingMovementMethod sees each touch
 * first, and only an ACTION_UP it did not consume is mapped to a character offset whose first span
 * is clicked. INSTANCE is one shared instance with no fields.
 */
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
    public static final ClickableSpanMovementMethod INSTANCE = new ClickableSpanMovementMethod();

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Missing arguments leave the event unhandled.
        if (textView == null || spannable == null || motionEvent == null) {
            return false;
        }
        boolean onTouchEvent = super.onTouchEvent(textView, spannable, motionEvent);
        // Only a release the scrolling logic did not consume can fire a span.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP || onTouchEvent) {
            return onTouchEvent;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Converts view coordinates to layout coordinates: x 100 with left padding 20 and scrollX
        // 0 gives 80.
        int textX = x - textView.getTotalPaddingLeft();
        int textY = y - textView.getTotalPaddingTop();
        int layoutX = textX + textView.getScrollX();
        int layoutY = textY + textView.getScrollY();
        Layout layout = textView.getLayout();
        // Picks the line under the touch, then the character offset nearest the touch on that
        // line.
        int lineForVertical = layout.getLineForVertical(layoutY);
        int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, layoutX);
        // A zero-length range returns the spans that cover that one offset.
        ClickableSpan[] clickableSpans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        Intrinsics.checkNotNullExpressionValue(clickableSpans, "link");
        if (clickableSpans.length == 0) {
            return onTouchEvent;
        }
        int lineStart = layout.getLineStart(lineForVertical);
        int lineEnd = layout.getLineEnd(lineForVertical);
        Paint paint = textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "widget.paint");
        // Only clicks within the drawn text of the line trigger the span
        if (layoutX > paint.measureText(textView.getText().subSequence(lineStart, lineEnd).toString())) {
            return onTouchEvent;
        }
        // When spans overlap, only the first is clicked; returning true marks the release as
        // handled.
        clickableSpans[0].onClick(textView);
        return true;
    }
}
