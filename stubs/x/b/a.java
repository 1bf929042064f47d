// Stand-in for a device-info helper of the MetaSec security SDK (x.b), which no registry here serves: the input
// method the user chose, as the system settings give it.
package x.b;

import android.content.Context;
import android.provider.Settings;

public final class a {
    public static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id == null ? "" : id;
    }
}
