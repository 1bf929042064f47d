/*
 * Like button image that plays a burst animation when liked. applyVisibility either shrinks this
 * view to nothing over 120 ms and then runs a LikeAnimationStarter, or passes the given view to
 * ViewHider. The starter stores its drawable in kfDrawable and installs endListener, which returns
 * the view to full scale with the plain digg icon once the burst ends.
 */
package com.bytedance.sdk.metaad.utils.view.digg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bytedance.awemeopen.R;
import com.bytedance.sdk.metaad.utils.ViewHider;

import com.facebook.keyframes.KeyframesDrawable;

public class MetaDiggAnimationView extends AppCompatImageView {

    /**
     * Undoes the starter's changes: scale goes back to 1 from 1.25, image alpha from 0 to 254, and
     * the KeyframesDrawable is replaced by a freshly loaded icon.
     */
    private KeyframesDrawable.OnAnimationEnd endListener = new KeyframesDrawable.OnAnimationEnd() {
        @Override
        public void onAnimationEnd() {
            MetaDiggAnimationView.this.setScaleX(1f);
            MetaDiggAnimationView.this.setScaleY(1f);
            MetaDiggAnimationView.this.setImageAlpha(254);
            MetaDiggAnimationView.this.setImageDrawable(getSelector());
        }
    };


    /**
     * Assigned by LikeAnimationStarter; it stays null until the first like animation is set up.
     */
    public KeyframesDrawable kfDrawable;

    public MetaDiggAnimationView(Context context) {
        super(context);
    }

    public MetaDiggAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaDiggAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static KeyframesDrawable.OnAnimationEnd getEndListener(MetaDiggAnimationView view) {
        return view.endListener;
    }

    public void animateHide() {
        // The end action runs only if the shrink finishes, so the burst starts from scale 0.
        this.animate().scaleY(0.0F).scaleX(0.0F).setDuration(120).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new LikeAnimationStarter(this)).start();
    }

    public Pair<Float, Float> getAnimateScale() {
        // 2.5 * 0.5 gives 1.25 for both axes.
        return new Pair(2.5f * 0.5f, 2.5f * 0.5f);
    }

    public Drawable getLogoDrawable() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.meta_icon_digg_after);
    }

    public Drawable getSelector() {
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.meta_icon_digg);

        return drawable;
    }

    /**
     * The view argument is used only on the not-liked path; the liked path always animates this
     * view itself.
     */
    public void applyVisibility(View view, boolean isLiked) {
        if (isLiked) {
            this.animateHide();
        } else {
            ViewHider.hide(view);
        }

    }
}
