/*
 * Shows a toast from any thread, resolving a string resource first when one is given. When the
 * caller is off the main thread, it posts the work to a lazily created main-looper Handler. All
 * overloads funnel into the text-and-duration version. That version uses the application context,
 * so the posted lambda does not keep the passed Context alive.
 */
package com.bytedance.awemeopen.infra.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        showToast(context, resId, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        showToast(context, text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int, duration: Int) {
        val str = context.resources.getString(resId)
        showToast(context, str, duration)
    }

    @JvmStatic
    fun showToast(context: Context, text: CharSequence, duration: Int) {
        // Any duration other than LENGTH_LONG falls back to LENGTH_SHORT; a custom value such as
        // 5000 ms, for example, becomes LENGTH_SHORT.
        val toastDuration = if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val isUIThread = Looper.myLooper() == Looper.getMainLooper()
        val applicationCtx = context.applicationContext
        if (!isUIThread) {
            uiHandler.post {
                Toast.makeText(applicationCtx, text, toastDuration).show()
            }
        } else {
            Toast.makeText(applicationCtx, text, toastDuration).show()
        }
    }
}
