// Stand-in for the Douyin live plugin (com.bytedance.android.openliveplugin), which no registry here serves and
// which would show live rooms: it keeps the host details and environment it is given and reports its start finished.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

public final class LivePluginHelper {
    public static ILiveHostContextParam.Builder hostParams;
    public static String ppeValue;

    public static void init(Application application, String appId, ILiveHostContextParam.Builder params, ILiveInitCallback callback) {
        hostParams = params;
        callback.onLiveInitFinish();
    }

    public static void setPpeValue(String value) {
        ppeValue = value;
    }
}
