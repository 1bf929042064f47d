/*
 * Pairs a seek bar with the rectangle where a press can take hold of it.
 */
package com.bytedance.awemeopen;

import android.graphics.Rect;

import com.bytedance.awemeopen.apps.framework.base.view.seekbar.CustomizedUISeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTouchArea {

    public final CustomizedUISeekBar videoSeekBar;
    public Rect touchRect;

    public SeekBarTouchArea(CustomizedUISeekBar videoSeekBar) {
        Intrinsics.checkNotNullParameter(videoSeekBar, "videoSeekBar");
        this.videoSeekBar=videoSeekBar;
        // Starts empty, and an empty Rect contains no point, so no press is captured until its
        // bounds are set.
        this.touchRect=new Rect();
        new Rect();
    }

}
