/*
 * Routes touch events to a seek bar: a press inside the area captures the gesture, and later
 * events are forwarded until the gesture ends.
 */
package com.bytedance.awemeopen;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTouchHandler {

    public final SeekBarTouchArea manager;
    /**
     * True from a captured ACTION_DOWN until the next ACTION_UP or ACTION_CANCEL.
     */
    public boolean isTouching;

    public SeekBarTouchHandler(SeekBarTouchArea manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean forward = false;
        // NaN coordinates or a hidden seek bar make the method return false and leave the capture
        // state as it was.
        if (!Float.isNaN(event.getX()) && !Float.isNaN(event.getY()) && ViewUtils.Holder.INSTANCE.isVisible(this.manager.videoSeekBar)) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int actionMasked = event.getActionMasked();
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked != MotionEvent.ACTION_MOVE) {
                        // Action codes not handled in this chain are not forwarded.
                        if (actionMasked == MotionEvent.ACTION_CANCEL) {
                            forward = this.isTouching;
                            this.isTouching = false;
                        } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            forward = this.isTouching;
                        }
                    } else {
                        forward = this.isTouching;
                    }
                } else {
                    forward = this.isTouching;
                    this.isTouching = false;
                }
            } else {
                // A press at (50, 20) in a rect of (0, 0, 200, 40) captures the gesture, and later
                // moves are forwarded even when they fall outside the rect.
                forward = this.manager.touchRect.contains(x, y);
                this.isTouching = forward;
            }
            if (forward) {
                boolean dispatchTouchEvent = this.manager.videoSeekBar.dispatchTouchEvent(event);
                // With a touch delegate, the event counts as consumed whatever the seek bar
                // returned.
                return this.manager.videoSeekBar.getHasTouchDelegate() ? true : dispatchTouchEvent;
            }
            return false;
        }
        return false;
    }
}
