// Stand-in for the Douyin live plugin's API (com.bytedance.android.live), which no registry here serves.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
