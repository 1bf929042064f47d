package com.bytedance.sdk.metaad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A handler that holds its callback weakly, so a posted message does not keep a gone view alive.
 */
public class WeakHandler extends Handler {
    public interface WeakHandlerCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<WeakHandlerCallback> callback;

    public WeakHandler(Looper looper, WeakHandlerCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        WeakHandlerCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
