/*
 * Animator listener for a GalleryLayout that clears the layout's animator reference when the
 * animation ends or is cancelled; a cancel also resets the layout to its current position first.
 */
package com.bytedance.awemeopen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.GalleryLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动画结束或取消时清空 GalleryLayout 持有的动画
 */
public final class GalleryAnimatorListener extends AnimatorListenerAdapter {
    public final GalleryLayout layout;
    public GalleryAnimatorListener(GalleryLayout layout) {
        this.layout = layout;
    }

    public void onAnimationEnd(Animator it) {
        Intrinsics.checkNotNullParameter(it, "animation");
        // On a normal end only the reference is dropped, and the layout keeps the position the
        // animation left it in.
        this.layout.animator = null;
    }

    public void onAnimationCancel(Animator it) {
        Intrinsics.checkNotNullParameter(it, "animation");
        GalleryLayout galleryLayout = this.layout;
        // The layout is snapped back to currentPosition using 33dp converted to pixels for this
        // context. Android also calls onAnimationEnd after a cancel, so the reference is cleared
        // again there.
        galleryLayout.resetPosition(galleryLayout.currentPosition, (int)AosBridge.Ui.INSTANCE.dp2px(this.layout.getContext(), 33f));
        this.layout.animator = null;
    }
}
