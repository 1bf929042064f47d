package com.bytedance.awemeopen;

/**
 * Carries a loaded animation to the animator that plays it.
 */
public final class LottieWrapperDrawable {
    private final Object wrapped;

    public LottieWrapperDrawable(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object unwrap() {
        return wrapped;
    }
}
