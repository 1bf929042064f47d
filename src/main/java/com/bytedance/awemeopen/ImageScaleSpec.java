/*
 * An immutable pair of a target Size and an ImageView.ScaleType; both are required, and a null for
 * either makes the constructor throw.
 */
package com.bytedance.awemeopen;

import android.util.Size;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageScaleSpec {
    public final ImageView.ScaleType scaleType;
    public final Size size;

    public ImageScaleSpec(Size size, ImageView.ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        this.size = size;
        this.scaleType = scaleType;
    }
}
