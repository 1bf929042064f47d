/*
 * View helpers: a visibility check, count text, a short click pulse and a log line under a fixed
 * tag. The nested Helper gives static entry points; its visibility check goes through the shared
 * Holder instance, while screen width goes to AoViewUtils.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.awemeopen.infra.base.log.AoLogger;

public final class ViewUtils {
    public static final class Holder {
        public static final ViewUtils INSTANCE = new ViewUtils();
    }

    public static final class Helper {
        public static boolean isVisible(View view) {
            return Holder.INSTANCE.isVisible(view);
        }

        public static int getScreenWidth(Context context) {
            return AoViewUtils.InstanceHolder.instance.getScreenWidth(context);
        }
    }

    /**
     * Every message goes out under the fixed tag "AosPreload", whatever the caller.
     */
    public void log(String message) {
        AoLogger.d("AosPreload", message);
    }

    /** Whether the view is shown: visible itself and attached. */
    public boolean isVisible(View view) {
        // Both must hold, so a VISIBLE but detached view counts as hidden; the parents' visibility
        // is not checked.
        return view.getVisibility() == View.VISIBLE && view.isAttachedToWindow();
    }

    /** Shows a count as the feed writes counts. */
    public void setCountText(TextView view, long count) {
        view.setText(NumberUtils.format(count));
    }

    /** Gives a clicked view a short pulse. */
    public void animateClick(View view) {
        // Scales up to 1.2 over 100 ms, then the end action scales back to 1 over another 100 ms,
        // so a pulse lasts about 200 ms.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()).start();
    }
}
