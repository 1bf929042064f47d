// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the members the app calls.
// It hands out this device's advertising id, a random id made once and kept in the app's preferences.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MdidSdkHelper {
    public interface IdSupplier {
        String getOAID();
    }

    public interface IIdentifierListener {
        void onSupport(boolean isSupported, IdSupplier supplier);
    }

    /** Answers the listener at once; returns 0, the code for success. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        String id = oaid;
        listener.onSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return id;
            }
        });
        return 0;
    }
}
