package com.bytedance.sdk.metaad.utils;

import android.view.View;

public final class ViewHider {
    /** Takes the view off the screen and out of its layout. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
