// Stand-in for APM Insight's native bridge (com.apm.insight.nativecrash), a native library that cannot be had here,
// under the obfuscated names the app's native-crash init task calls. It keeps what it was told; nothing is hooked.
package com.apm.insight.nativecrash;

public final class NativeImpl {
    /** Whether native crashes are captured, as last set; null until set. */
    public static Boolean captureEnabled;
    public static boolean childProcessStarted;

    public static void Udlake6uY(boolean enabled) {
        captureEnabled = enabled;
    }

    public static void vFDzaGa() {
        childProcessStarted = true;
    }
}
