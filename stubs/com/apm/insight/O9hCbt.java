// Stand-in for APM Insight's global holder (com.apm.insight), which no registry here serves, under the obfuscated
// name the app's native-crash init task uses: the app context, set once the monitor starts.
package com.apm.insight;

import android.content.Context;

public final class O9hCbt {
    public static Context UDTIWh;
}
