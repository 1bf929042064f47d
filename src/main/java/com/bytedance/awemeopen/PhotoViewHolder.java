/*
 * Base holder for photo items in the feed: it keeps the item's view, its context and its
 * PhotoViewParams, and layoutImage sizes an image view from the source's width and height and the
 * display config. layoutImage follows one of two paths. On a device where OrientationUtils allows
 * landscape it branches on the current orientation; otherwise it forces portrait view dimensions.
 * Both paths fall back to a full-size CENTER_INSIDE view when any size is unknown. Subclasses
 * supply the PhotoModel.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model.PhotoModel;
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model.ScaleType;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.infra.base.anim.lottie.AoAnimationLottieView;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class PhotoViewHolder extends BaseFeedViewHolder implements PhotoViewContract {

    public final Context context;
    public final PhotoViewParams params;
    public final View rootView;

    public PhotoViewHolder(View view, PhotoViewParams photoViewParams) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(photoViewParams, "params");
        this.rootView = view;
        this.params = photoViewParams;
        Context viewContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        // Taken from the view once, at construction.
        this.context = viewContext;
    }

    public abstract PhotoModel getPhotoModel();

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
    }

    public final void hideAnimation(AoAnimationLottieView aoAnimationLottieView) {
        if (aoAnimationLottieView != null) {
            // GONE, so the view also stops taking layout space.
            aoAnimationLottieView.setVisibility(View.GONE);
            aoAnimationLottieView.cancelAnimation();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns true when width, height and scale type were set from the source ratio, and false
     * when it fell back to match-parent. Only the first ScaleType constant of the display config
     * computes new dimensions. The second and third keep the view size and pick CENTER_CROP or
     * FIT_CENTER, and any later constant keeps CENTER_CROP.
     */
    public boolean layoutImage(View view, int srcWidth, int srcHeight) {
        boolean isSingleImage;
        boolean laidOut;
        ImageView.ScaleType scaleType;
        Intrinsics.checkNotNullParameter(view, "view");
        int width = this.params.displayConfig.getWidth();
        int height = this.params.displayConfig.getHeight();
        // Both dimensions fall back to the screen size if either configured one is not positive: a
        // config of 0 by 1920 uses the screen's width and height.
        int viewWidth = (width <= 0 || height <= 0) ? AoViewUtils.InstanceHolder.instance.getScreenWidth(this.context) : this.params.displayConfig.getWidth();
        int viewHeight = (width <= 0 || height <= 0) ? AoViewUtils.InstanceHolder.instance.getScreenHeight(this.context) : this.params.displayConfig.getHeight();
        if (OrientationUtils.INSTANCE.supportsLandscape(view.getContext())) {
            Aweme aweme = this.params.aweme;
            // isSingleImage is true only for an aweme of type 68 with at most one image, and it
            // lowers the wide threshold from 0.5625 to 0.5507394.
            if (aweme == null || aweme.getAwemeType() != 68 || aweme.getImages() == null) {
                isSingleImage = false;
            } else {
                List<AwemeImage> images = aweme.getImages();
                if (images != null) {
                    isSingleImage = images.size() <= 1;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            ScaleType modelScaleType = this.params.displayConfig.getScaleType();
            Resources resources = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            // Configuration.ORIENTATION_PORTRAIT is 1, so any other value takes the landscape
            // sizing below.
            int orientation = resources.getConfiguration().orientation;
            Intrinsics.checkNotNullParameter(modelScaleType, "scaleType");
            // With no usable size, -1 is MATCH_PARENT for both dimensions, CENTER_INSIDE keeps the
            // whole image visible, and false is returned.
            if (srcWidth <= 0 || srcHeight <= 0 || viewWidth <= 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = -1;
                layoutParams.width = -1;
                view.setLayoutParams(layoutParams);
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                laidOut = false;
            } else {
                // Width over height: a 1080x1920 source gives 0.5625, and 1920x1080 gives about
                // 1.78.
                float ratio = (srcWidth * 1.0f) / ((float) (srcHeight * 1));
                // This default survives only for a ScaleType constant past the third.
                scaleType = ImageView.ScaleType.CENTER_CROP;
                int ordinal = modelScaleType.ordinal();
                if (ordinal == 0) {
                    if (orientation == 1) {
                        // A ratio above the threshold counts as wide and one at or below it counts
                        // as tall, so exactly 0.5625 for a multi-image post is tall.
                        if (ratio > (isSingleImage ? 0.5507394f : 0.5625f)) {
                            // Wide source: width is viewHeight * ratio, capped at viewWidth. With
                            // viewHeight 2400 and ratio 1.78 this gives 4272, capped to 1080.
                            int scaledWidth = (int) (((float) viewHeight) * ratio);
                            if (scaledWidth > viewWidth) {
                                scaledWidth = viewWidth;
                            }
                            viewWidth = scaledWidth;
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                        } else {
                            // Tall source: height is viewWidth / ratio, never below viewHeight.
                            // With viewWidth 1080 and ratio 0.5 this gives 2160, raised to 2400.
                            int scaledHeight = (int) (((float) viewWidth) / ratio);
                            if (scaledHeight < viewHeight) {
                                scaledHeight = viewHeight;
                            }
                            viewHeight = scaledHeight;
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                        }
                    } else if (ratio > (isSingleImage ? 0.5507394f : 0.5625f)) {
                        int scaledWidth = (int) (((float) viewHeight) * ratio);
                        if (scaledWidth > viewWidth) {
                            scaledWidth = viewWidth;
                        }
                        viewWidth = scaledWidth;
                        scaleType = ImageView.ScaleType.CENTER_CROP;
                    } else {
                        int scaledHeight = (int) (((float) viewWidth) / ratio);
                        if (scaledHeight > viewHeight) {
                            scaledHeight = viewHeight;
                        }
                        viewHeight = scaledHeight;
                        scaleType = ImageView.ScaleType.FIT_CENTER;
                    }
                } else if (ordinal == 1) {
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                } else if (ordinal == 2) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                }
                Objects.toString(scaleType);
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(scaleType);
                }
                // The computed size is written back through setLayoutParams, so the view lays out
                // again.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = viewHeight;
                layoutParams.width = viewWidth;
                view.setLayoutParams(layoutParams);
                laidOut = true;
            }
            return laidOut;
        }
        // Use portrait dimensions: width never exceeds height
        if (viewWidth > viewHeight) {
            // For example, a 2400 by 1080 size becomes 1080 by 2400.
            int swap = viewHeight;
            viewHeight = viewWidth;
            viewWidth = swap;
        }
        Aweme aweme = this.params.aweme;
        // Same isSingleImage rule as the landscape path.
        if (aweme != null && aweme.getAwemeType() == 68 && aweme.getImages() != null) {
            List<AwemeImage> images = aweme.getImages();
            if (images != null) {
                isSingleImage = images.size() <= 1;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            isSingleImage = false;
        }
        ScaleType modelScaleType = this.params.displayConfig.getScaleType();
        Intrinsics.checkNotNullParameter(modelScaleType, "scaleType");
        // Same fallback as the landscape path when any size is unknown.
        if (srcWidth <= 0 || srcHeight <= 0 || viewWidth <= 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = -1;
            layoutParams.width = -1;
            view.setLayoutParams(layoutParams);
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            return false;
        }
        float ratio = (srcWidth * 1.0f) / ((float) (srcHeight * 1));
        scaleType = ImageView.ScaleType.CENTER_CROP;
        int ordinal = modelScaleType.ordinal();
        // Ordinals other than 0 keep the portrait view size and only pick the scale type.
        if (ordinal != 0) {
            if (ordinal == 1) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            } else if (ordinal == 2) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }
        } else if (ratio > (isSingleImage ? 0.5507394f : 0.5625f)) {
            int scaledHeight = (int) (((float) viewWidth) / ratio);
            if (scaledHeight > viewHeight) {
                viewHeight = scaledHeight;
            }
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else {
            int scaledWidth = (int) (((float) viewHeight) * ratio);
            if (scaledWidth > viewWidth) {
                viewWidth = scaledWidth;
            }
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        Objects.toString(scaleType);
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(scaleType);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = viewHeight;
        layoutParams.width = viewWidth;
        view.setLayoutParams(layoutParams);
        return true;
    }
}
