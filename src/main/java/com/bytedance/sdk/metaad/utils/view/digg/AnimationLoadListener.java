/*
 * Callback that receives a loaded keyframes animation and the asset name it came from.
 */
package com.bytedance.sdk.metaad.utils.view.digg;

import androidx.annotation.Nullable;

import com.facebook.keyframes.model.KFImage;

public interface AnimationLoadListener {

    void onLoaded(@Nullable KFImage animation, String name);
}
