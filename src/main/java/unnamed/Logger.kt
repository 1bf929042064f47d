package unnamed

import android.util.Log

/**
 * The Douyin login's error log: android.util.Log.
 */
object Logger {
    @JvmStatic
    fun e(tag: String, msg: String) = Log.e(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) = Log.e(tag, msg, t)
}
