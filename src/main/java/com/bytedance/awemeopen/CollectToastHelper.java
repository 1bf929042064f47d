/*
 * Shows at most one toast for a collect or cancel-collect failure, chosen by error code through
 * the shared INSTANCE; codes other than 100 to 103 show nothing.
 */
package com.bytedance.awemeopen;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CollectToastHelper {
    /**
     * Single shared instance; the class keeps no fields of its own, so one instance serves every
     * caller.
     */
    public static final CollectToastHelper INSTANCE = new CollectToastHelper();

    /**
     * 根据错误码弹出对应的收藏失败提示
     */
    public final void showCollectError(Context context, int errorCode, boolean isCancelCollect) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Code 100 is the only case that reads isCancelCollect, to pick the cancel-failure or the
        // collect-failure string. Codes 101, 102 and 103 each show one fixed string whatever the
        // flag is, and any other code returns without a toast.
        switch (errorCode) {
            case 100:
                if (isCancelCollect) {
                    new AoToast(context, context.getString(R.string.aos_cancel_collect_failed), 0, 2, 1, 0).show();
                    return;
                } else {
                    new AoToast(context, context.getString(R.string.aos_collect_failed), 0, 2, 1, 0).show();
                    return;
                }
            case 101:
                new AoToast(context, context.getString(R.string.aos_network_unavailable), 0, 2, 1, 0).show();
                return;
            case 102:
                new AoToast(context, context.getString(R.string.aos_production_private), 0, 2, 1, 0).show();
                return;
            case 103:
                new AoToast(context, context.getString(R.string.aos_production_friend), 0, 2, 1, 0).show();
                return;
            default:
                return;
        }
    }
}
