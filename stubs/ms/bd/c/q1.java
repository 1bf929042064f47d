// Stand-in for the MetaSec security SDK (ms.bd.c), which no registry here serves: its one instance, made by the
// content SDK's initializer callback with the app context.
package ms.bd.c;

import android.content.Context;

public final class q1 {
    public static q1 UDTIWh;

    public final Context context;

    public q1(Context context) {
        this.context = context;
    }
}
