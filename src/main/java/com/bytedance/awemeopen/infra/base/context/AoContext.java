package com.bytedance.awemeopen.infra.base.context;

import android.app.Application;

/**
 * The host application, set when the SDK starts.
 */
public final class AoContext {
    public static Application application;

    public static Application getApplication() {
        return application;
    }
}
