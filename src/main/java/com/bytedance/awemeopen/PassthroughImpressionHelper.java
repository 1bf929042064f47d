package com.bytedance.awemeopen;

import android.view.View;

import unnamed.Intrinsics;

/**
 * Does no impression tracking. Every hook is empty apart from the jzwhJ calls, and the parent view
 * itself is returned as the impression view.
 */
public final class PassthroughImpressionHelper implements ImpressionCallback {
    @Override
    public void onImpressionRelease() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public View resolveImpressionView(View parent) {
        Intrinsics.jzwhJ(parent, "parent");
        return parent;
    }

    @Override
    public void bindImpression(View impressionView, ImpressionItemModel aoImpressionItemModel, String scene) {
        Intrinsics.jzwhJ(impressionView, "impressionView");
        Intrinsics.jzwhJ(aoImpressionItemModel, "aoImpressionItemModel");
        Intrinsics.jzwhJ(scene, "scene");
    }

    @Override
    public void onResume() {
    }
}
