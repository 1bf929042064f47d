/*
 * Each LottieAnimatable call is forwarded directly to one LottieDrawable, and getDrawable returns
 * that same object, so drawing and animation control act on one instance. A composition can only
 * be supplied through setLottieWrapper. releaseDrawable and detachDrawable undo setup by clearing
 * the composition or dropping the draw callback.
 */
package com.bytedance.awemeopen;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Adapts LottieDrawable to LottieAnimatable. Listeners, repeat settings and speed go to the
 * drawable's animator.
 */
public final class LottieDrawableAnimator implements LottieAnimatable {
    /**
     * The only state. Every method reads or changes this single drawable.
     */
    public final LottieDrawable lottieDrawable;

    public LottieDrawableAnimator(LottieDrawable lottieDrawable) {
        Intrinsics.checkNotNullParameter(lottieDrawable, "lottieDrawable");
        this.lottieDrawable = lottieDrawable;
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener animatorListener) {
        Intrinsics.checkNotNullParameter(animatorListener, "listener");
        this.lottieDrawable.addAnimatorListener(animatorListener);
    }

    @Override
    public void cancelAnimation() {
        // Cancel and pause both drop the animations waiting for a composition before acting on the animator.
        this.lottieDrawable.cancelAnimation();
    }

    @Override
    public void pauseAnimation() {
        this.lottieDrawable.pauseAnimation();
    }

    @Override
    public void removeAllAnimatorListeners() {
        this.lottieDrawable.removeAllAnimatorListeners();
    }

    @Override
    public Drawable getDrawable() {
        // Returns the wrapped drawable itself, so changes made through this adapter show up
        // wherever it is drawn.
        return this.lottieDrawable;
    }

    @Override
    public void releaseDrawable() {
        // Clears only the composition. The drawable stays referenced here and can take a new one
        // through setLottieWrapper.
        this.lottieDrawable.clearComposition();
    }

    @Override
    public void detachDrawable() {
        // setCallback below rejects null, so this is the only way to detach the drawable from its
        // callback.
        this.lottieDrawable.setCallback(null);
    }

    @Override
    public boolean isRunning() {
        // Reports whether the drawable's animator is currently animating.
        return this.lottieDrawable.isAnimating();
    }

    @Override
    public void start() {
        this.lottieDrawable.start();
    }

    @Override
    public void stop() {
        this.lottieDrawable.stop();
    }

    @Override
    public void setRepeatCount(int count) {
        // Uses ValueAnimator semantics: 0 means play once, and ValueAnimator.INFINITE (-1) repeats
        // forever.
        this.lottieDrawable.setRepeatCount(count);
    }

    @Override
    public void setRepeatMode(int mode) {
        // Expects ValueAnimator.RESTART or ValueAnimator.REVERSE.
        this.lottieDrawable.setRepeatMode(mode);
    }

    @Override
    public void setSpeed(float speed) {
        this.lottieDrawable.setSpeed(speed);
    }

    @Override
    public void setCallback(Drawable.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.lottieDrawable.setCallback(callback);
    }

    @Override
    public void setLottieWrapper(LottieWrapperDrawable lottieWrapperDrawable) {
        Intrinsics.checkNotNullParameter(lottieWrapperDrawable, "lottieWrapperDrawable");
        // unwrap must return a LottieComposition. Any other object, null included, throws
        // IllegalStateException and leaves the current composition in place.
        Object wrapped = lottieWrapperDrawable.unwrap();
        if (wrapped instanceof LottieComposition) {
            this.lottieDrawable.setComposition((LottieComposition) wrapped);
            return;
        }
        throw new IllegalStateException("illegal state");
    }

    @Override
    public float getSpeed() {
        return this.lottieDrawable.getSpeed();
    }
}
