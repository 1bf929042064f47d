package com.bytedance.sdk.metaad.utils.view.digg;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.FrameAnimator;
import unnamed.KeyframeAnimation;
import unnamed.KeyframeBuilder;
import unnamed.KeyframeDrawable;
import unnamed.LoadCallbackAdapter;

public class LikeAnimationStarter implements Runnable {
    public final MetaDiggAnimationView target;

    public LikeAnimationStarter(MetaDiggAnimationView target) {
        this.target = target;
    }

    public void run() {
        AnimationCache.getInstance().loadAnimation(this.target.getContext(), "meta_anim_likes_explode", new LoadCallbackAdapter(this));
    }

    private void setupAnimation(KeyframeAnimation kfAnimation, String name) {
        Drawable logoDrawable = this.target.getLogoDrawable();
        if (logoDrawable != null) {
            logoDrawable.setBounds(0, 0, 120, 120);
            KeyframeBuilder builder = new KeyframeBuilder();
            builder.kfAnimation = kfAnimation;
            KeyframeBuilder.ImageConfig imageConfig = builder.imageConfig;
            imageConfig.addImages(Pair.create("keyframes", Pair.create(logoDrawable, new Matrix())));
            KeyframeBuilder configuredBuilder = imageConfig.builder;
            if (configuredBuilder.kfAnimation == null) {
                throw new IllegalArgumentException("No KFImage provided!");
            }
            this.target.kfDrawable = new KeyframeDrawable(configuredBuilder);
        }

        Pair<Float, Float> animateScale = this.target.getAnimateScale();
        this.target.animate().scaleX(animateScale.first).scaleY(animateScale.second).setDuration(1L).start();
        this.target.setVisibility(View.VISIBLE);
        this.target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.target.setImageDrawable(this.target.kfDrawable);
        this.target.setImageAlpha(0);
        // (re)post the drawable's frame callback so the animation starts running
        FrameAnimator.FrameCallback frameCallback = this.target.kfDrawable.frameCallback;
        frameCallback.stopAtEnd = false;
        frameCallback.choreographer.removeFrameCallback(frameCallback);
        frameCallback.choreographer.postFrameCallback(frameCallback);
        KeyframeDrawable drawable = this.target.kfDrawable;
        drawable.frameCallback.stopAtEnd = true;
        drawable.endCallbackRef = new WeakReference<>(MetaDiggAnimationView.getEndListener(this.target));
    }

    public static void setupAnimationFor(LikeAnimationStarter starter, KeyframeAnimation kfAnimation, String name) {
        starter.setupAnimation(kfAnimation, name);
    }
}
