package com.bytedance.sdk.metaad.utils;

import android.content.res.Resources;

public final class DisplayUtils {
    /** The pixels of a dp length on this screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
