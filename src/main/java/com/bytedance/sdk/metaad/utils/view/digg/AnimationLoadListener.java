package com.bytedance.sdk.metaad.utils.view.digg;

import androidx.annotation.Nullable;

import unnamed.KeyframeAnimation;

public interface AnimationLoadListener {

    void onLoaded(@Nullable KeyframeAnimation animation, String name);
}
