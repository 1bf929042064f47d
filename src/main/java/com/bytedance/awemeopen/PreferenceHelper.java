/*
 * Obtains a key-value store by name from the storage service, optionally using the application
 * context.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.awemeopen.infra.base.context.AoContext;
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService;

public final class PreferenceHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int defaultsMask) {
        // Bit 1 of defaultsMask discards the passed context, so (null, "x", 1) still uses the
        // application.
        if ((defaultsMask & 1) != 0) {
            context = AoContext.getApplication();
        }
        return ServiceLocator.Holder.INSTANCE.getService(AoKVStorageService.class).getKVStorage(context, name);
    }
}
