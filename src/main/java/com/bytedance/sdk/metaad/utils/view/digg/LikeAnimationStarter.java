/*
 * Runs once the like icon has shrunk away. It requests the "meta_anim_likes_explode" animation
 * from AnimationCache, and setupAnimation builds a KeyframesDrawable whose particle layer draws
 * the liked-icon drawable. The view is then enlarged, switched to a software layer and given the
 * drawable, whose end is handled by the view's end listener.
 */
package com.bytedance.sdk.metaad.utils.view.digg;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;


import com.facebook.keyframes.KeyframesDrawableBuilder;
import com.facebook.keyframes.model.KFImage;
import unnamed.LoadCallbackAdapter;

public class LikeAnimationStarter implements Runnable {
    public final MetaDiggAnimationView target;

    public LikeAnimationStarter(MetaDiggAnimationView target) {
        this.target = target;
    }

    public void run() {
        AnimationCache.getInstance().loadAnimation(this.target.getContext(), "meta_anim_likes_explode", new LoadCallbackAdapter(this));
    }

    /**
     * Reached through setupAnimationFor with the loaded animation; the name argument is not used.
     */
    private void setupAnimation(KFImage kfAnimation, String name) {
        Drawable logoDrawable = this.target.getLogoDrawable();
        if (logoDrawable != null) {
            // The particle drawable is drawn in a fixed 120 by 120 box.
            logoDrawable.setBounds(0, 0, 120, 120);
            KeyframesDrawableBuilder builder = new KeyframesDrawableBuilder().withImage(kfAnimation);
            this.target.kfDrawable = builder.withExperimentalFeatures()
                    .withParticleFeatureConfigs(Pair.create("keyframes", Pair.create(logoDrawable, new Matrix()))).build();
        }

        Pair<Float, Float> animateScale = this.target.getAnimateScale();
        // A 1 ms animation snaps the view to the scale from getAnimateScale, 1.25 on both axes,
        // after animateHide shrank it to 0.
        this.target.animate().scaleX(animateScale.first).scaleY(animateScale.second).setDuration(1L).start();
        this.target.setVisibility(View.VISIBLE);
        this.target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.target.setImageDrawable(this.target.kfDrawable);
        this.target.setImageAlpha(0);
        // (re)post the drawable's frame callback so the animation starts running
        this.target.kfDrawable.startAnimation();
        // The animation is set to stop at the end of its loop; the end listener set next then
        // restores scale, image alpha and the plain icon.
        this.target.kfDrawable.stopAnimationAtLoopEnd();
        this.target.kfDrawable.setAnimationListener(MetaDiggAnimationView.getEndListener(this.target));
    }

    public static void setupAnimationFor(LikeAnimationStarter starter, KFImage kfAnimation, String name) {
        starter.setupAnimation(kfAnimation, name);
    }
}
