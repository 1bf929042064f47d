package unnamed

import android.util.Log

/**
 * The app's log: android.util.Log, under the tag "LogUtil" unless a tag is given.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun getInstance(): LogUtil? = this

    fun log(msg: String) = log(Log.DEBUG, TAG, msg)

    fun log(level: Int, msg: String) = log(level, TAG, msg)

    fun log(level: Int, tag: String, msg: String) {
        Log.println(level, tag, msg)
    }

    fun logEvent(event: String) = log(Log.INFO, TAG, event)

    fun d(tag: String, msg: String) = log(Log.DEBUG, tag, msg)
}
