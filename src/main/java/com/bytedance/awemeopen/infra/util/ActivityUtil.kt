/*
 * Formats a Throwable's stack trace as text through Android's Log.
 */
package com.bytedance.awemeopen.infra.util

import android.util.Log

object ActivityUtil {
    fun stackTraceToString(e: Throwable): String = Log.getStackTraceString(e)
}
