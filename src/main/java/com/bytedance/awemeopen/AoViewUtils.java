/*
 * Keeps the screen's width and height in pixels, read from the context's display metrics the first
 * time they are needed and reused after.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size, kept once known; until then it is read from the display metrics.
 */
public final class AoViewUtils {
    /**
     * Lazy holder: the shared instance is created when InstanceHolder is first used.
     */
    public static final class InstanceHolder {
        public static final AoViewUtils instance = new AoViewUtils();
    }

    /**
     * Zero until read; any value at or below zero is read again on the next call.
     */
    public int screenWidth;
    public int screenHeight;

    public int getScreenWidth(Context context) {
        if (screenWidth <= 0) {
            screenWidth = metrics(context).widthPixels;
        }
        return screenWidth;
    }

    public int getScreenHeight(Context context) {
        if (screenHeight <= 0) {
            screenHeight = metrics(context).heightPixels;
        }
        return screenHeight;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
