// Stand-in for the Douyin SDK's entry class, which cannot be had here: the members the app calls.
// It records that the host started it and that the ad SDK it waits for is ready; it shows no content.
package com.bytedance.android.douyin_sdk;

import android.content.Context;

public class DouyinSdk {
    private static final DouyinSdk INSTANCE = new DouyinSdk();

    private Context context;
    private boolean adSdkReady;

    public static DouyinSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean adSdkReady) {
        this.context = context.getApplicationContext();
        this.adSdkReady = adSdkReady;
    }

    public void notifyTTAdLoadFinished() {
        adSdkReady = true;
    }
}
