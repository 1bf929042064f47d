// Stand-in for the MetaSec security SDK (ms.bd.c), which no registry here serves, under the obfuscated names the
// content SDK's callbacks read: the app context the SDK was started with.
package ms.bd.c;

import android.content.Context;

public final class a {
    public static final class UDTIWh {
        public static Context O9hCbt;
    }
}
