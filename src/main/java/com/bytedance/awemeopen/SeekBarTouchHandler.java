package com.bytedance.awemeopen;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTouchHandler {

    public final SeekBarTouchArea manager;
    public boolean isTouching;

    public SeekBarTouchHandler(SeekBarTouchArea manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    /**
     * Forwards an event to the seek bar only while a gesture that began inside touchRect is
     * active. NaN coordinates or a hidden seek bar return false.
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean z = false;
        if (!Float.isNaN(event.getX()) && !Float.isNaN(event.getY()) && ViewUtils.Holder.INSTANCE.isVisible(this.manager.videoSeekBar)) {
            int x = (int) event.getX();
            event.getRawX();
            int y = (int) event.getY();
            int actionMasked = event.getActionMasked();
            // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 pointer
            // down and up.
            if (actionMasked != 0) {
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3) {
                            z = this.isTouching;
                            this.isTouching = false;
                        } else if (actionMasked == 5 || actionMasked == 6) {
                            z = this.isTouching;
                        }
                    } else {
                        z = this.isTouching;
                    }
                } else {
                    // Up still forwards this last event, then ends the gesture.
                    z = this.isTouching;
                    this.isTouching = false;
                }
            } else {
                // Only a down inside touchRect starts a gesture. Later events of it are forwarded
                // even outside the rect.
                z = this.manager.touchRect.contains(x, y);
                this.isTouching = z;
            }
            if (z) {
                boolean dispatchTouchEvent = this.manager.videoSeekBar.dispatchTouchEvent(event);
                // With a touch delegate set, the event counts as consumed whatever the seek bar
                // returned.
                return this.manager.videoSeekBar.getHasTouchDelegate() ? true : dispatchTouchEvent;
            }
            return false;
        }
        return false;
    }
}
