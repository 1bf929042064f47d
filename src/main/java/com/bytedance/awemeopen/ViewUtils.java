package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.log.AoLogger;

public final class ViewUtils {
    public static final class Holder {
        public static final ViewUtils INSTANCE = new ViewUtils();
    }

    public void log(String message) {
        AoLogger.d("AosPreload", message);
    }
}
