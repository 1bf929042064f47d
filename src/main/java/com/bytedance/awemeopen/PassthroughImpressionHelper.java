/*
 * Impression callback that tracks nothing: its lifecycle hooks are empty, and bindImpression only
 * checks its three arguments for null.
 */
package com.bytedance.awemeopen;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PassthroughImpressionHelper implements ImpressionCallback {
    @Override
    public void onImpressionRelease() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Returns parent unchanged, so the parent view itself is the view passed on to bindImpression.
     */
    @Override
    public View resolveImpressionView(View parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return parent;
    }

    @Override
    public void bindImpression(View impressionView, ImpressionItemModel aoImpressionItemModel, String scene) {
        Intrinsics.checkNotNullParameter(impressionView, "impressionView");
        Intrinsics.checkNotNullParameter(aoImpressionItemModel, "aoImpressionItemModel");
        Intrinsics.checkNotNullParameter(scene, "scene");
    }

    @Override
    public void onResume() {
    }
}
