package com.bytedance.awemeopen;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per half second. A subclass handles the click in
 * whichever of doClick, onSingleClick or onViewClick it overrides.
 */
public abstract class ClickHandler implements View.OnClickListener {
    private long lastClick = Long.MIN_VALUE / 2;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) {
            return;
        }
        lastClick = now;
        doClick(view);
    }

    public void doClick(View view) {
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
        onViewClick(view);
    }

    public void onViewClick(View view) {
    }
}
