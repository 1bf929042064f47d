/*
 * Drives one Lottie animation through a plain interface: playback control, repeat and speed
 * settings, listeners, and access to and release of the drawable it renders.
 */
package com.bytedance.awemeopen;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

/**
 * A Lottie animation as the SDK's animation service drives it.
 */
public interface LottieAnimatable {
    void addAnimatorListener(Animator.AnimatorListener listener);

    void cancelAnimation();

    void pauseAnimation();

    void removeAllAnimatorListeners();

    Drawable getDrawable();

    void releaseDrawable();

    void detachDrawable();

    boolean isRunning();

    void start();

    void stop();

    void setRepeatCount(int count);

    void setRepeatMode(int mode);

    void setSpeed(float speed);

    float getSpeed();

    void setCallback(Drawable.Callback callback);

    /**
     * Links this animator to the wrapper that carries its loaded animation.
     */
    void setLottieWrapper(LottieWrapperDrawable lottieWrapperDrawable);
}
