/*
 * Builds a string that starts with the text returned by x.b.a.a(context). For each installed input
 * method whose package name is not yet in that text, it appends a "[<!>]" separator and the app's
 * source directory. Returns null when the static context field is null.
 */
package com.bytedance.awemeopen;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class InstalledInputMethodCollector extends ms.bd.c.b.a {
    @Override
    public Object a(int i, long j, String str, Object obj) {
        String result;
        Context context = ms.bd.c.a.UDTIWh.O9hCbt;
        if (context == null) {
            result = null;
        } else {
            StringBuilder sb = new StringBuilder(x.b.a.a(context));
            // Any exception, such as getApplicationInfo failing to find a package, ends the loop
            // but keeps everything appended so far.
            try {
                // Append the source paths of input methods whose package is not listed yet.
                for (InputMethodInfo info : ((InputMethodManager) context.getSystemService("input_method")).getInputMethodList()) {
                    String packageName = info.getPackageName();
                    String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
                    // indexOf searches the whole builder, paths already appended included. A
                    // package name that appears anywhere in that text is therefore treated as
                    // already listed.
                    if (!TextUtils.isEmpty(packageName) && sb.indexOf(packageName) < 0) {
                        sb.append("[<!>]");
                        sb.append(sourceDir);
                    }
                }
            } catch (Throwable unused) {
            }
            result = sb.toString();
        }
        return result;
    }
}
