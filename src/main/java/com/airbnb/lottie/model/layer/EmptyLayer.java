package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/**
 * Lottie's own package, since BaseLayer's constructor and drawLayer are package-private.
 * A Lottie layer that takes part in the layer tree but has no drawing and no area.
 */
public final class EmptyLayer extends com.airbnb.lottie.model.layer.BaseLayer {

    // This layer draws nothing.
    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
    }

    public EmptyLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        // The parent result is discarded, so this layer always reports zero-size bounds.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
