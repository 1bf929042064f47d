package com.bytedance.awemeopen;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LottieDrawable;
import unnamed.W9rct8K7dM;

/**
 * Adapts LottieDrawable to LottieAnimatable. Listeners and repeat settings go to its Udlake6uY
 * member, and speed is the Eo7 field.
 */
public final class LottieDrawableAnimator implements LottieAnimatable {
    public final LottieDrawable lottieDrawable;

    public LottieDrawableAnimator(LottieDrawable lottieDrawable) {
        Intrinsics.checkNotNullParameter(lottieDrawable, "lottieDrawable");
        this.lottieDrawable = lottieDrawable;
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener animatorListener) {
        Intrinsics.checkNotNullParameter(animatorListener, "listener");
        this.lottieDrawable.Udlake6uY.addListener(animatorListener);
    }

    @Override
    public void cancelAnimation() {
        // Cancel and pause both clear tQ1dfE2 before acting on Udlake6uY.
        LottieDrawable drawable = this.lottieDrawable;
        drawable.tQ1dfE2.clear();
        drawable.Udlake6uY.cancel();
    }

    @Override
    public void pauseAnimation() {
        LottieDrawable drawable = this.lottieDrawable;
        drawable.tQ1dfE2.clear();
        drawable.Udlake6uY.Eo7(true);
    }

    @Override
    public void removeAllAnimatorListeners() {
        this.lottieDrawable.Udlake6uY.removeAllListeners();
    }

    @Override
    public Drawable getDrawable() {
        return this.lottieDrawable;
    }

    @Override
    public void releaseDrawable() {
        this.lottieDrawable.ZaZE4XDe();
    }

    @Override
    public void detachDrawable() {
        this.lottieDrawable.Tz8q5q();
    }

    @Override
    public boolean isRunning() {
        return this.lottieDrawable.Eo7();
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
        this.lottieDrawable.Udlake6uY.setRepeatCount(count);
    }

    @Override
    public void setRepeatMode(int mode) {
        this.lottieDrawable.Udlake6uY.setRepeatMode(mode);
    }

    /**
     * The value is stored as given. This class does not clamp or check it.
     */
    @Override
    public void setSpeed(float speed) {
        this.lottieDrawable.Eo7 = speed;
    }

    @Override
    public void setCallback(Drawable.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.lottieDrawable.setCallback(callback);
    }

    /**
     * Only a wrapper whose unwrap() yields a W9rct8K7dM is accepted. Any other content, including
     * null, throws IllegalStateException.
     */
    @Override
    public void setLottieWrapper(LottieWrapperDrawable lottieWrapperDrawable) {
        Intrinsics.checkNotNullParameter(lottieWrapperDrawable, "lottieWrapperDrawable");
        Object wrapped = lottieWrapperDrawable.unwrap();
        if (wrapped instanceof W9rct8K7dM) {
            this.lottieDrawable.Ai4oY5xUPZ((W9rct8K7dM) wrapped);
            return;
        }
        throw new IllegalStateException("illegal state");
    }

    @Override
    public float getSpeed() {
        return this.lottieDrawable.Eo7;
    }
}
