/*
 * Creates the shared q1 instance at most once from the stored Context, and returns null on every
 * path.
 */
package com.bytedance.awemeopen;

import android.content.Context;

public final class SingletonInitializer extends ms.bd.c.b.a {
    @Override
    public final Object a(int API_VERSION, long updateVersionCode, String versionName, Object extra) {
        Context context = ms.bd.c.a.UDTIWh.O9hCbt;
        // Double-checked test: the outer check skips the lock once the instance exists, and the
        // inner check under the class lock stops two threads from both creating it.
        if (ms.bd.c.q1.UDTIWh == null) {
            synchronized (ms.bd.c.q1.class) {
                if (ms.bd.c.q1.UDTIWh == null) {
                    ms.bd.c.q1.UDTIWh = new ms.bd.c.q1(context);
                }

                return null;
            }
        }

        return null;
    }
}
