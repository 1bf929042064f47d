package com.bytedance.awemeopen.infra.base.log

import android.util.Log

/**
 * The SDK's log: the parts of a message are joined with spaces; a Throwable among them is logged with its trace.
 */
object AoLogger {
    @JvmStatic
    fun d(tag: String, vararg msg: Any?) = log(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String, vararg msg: Any?) = log(Log.INFO, tag, msg)

    @JvmStatic
    fun w(tag: String, vararg msg: Any?) = log(Log.WARN, tag, msg)

    @JvmStatic
    fun e(tag: String, vararg msg: Any?) = log(Log.ERROR, tag, msg)

    private fun log(level: Int, tag: String, msg: Array<out Any?>) {
        val text = msg.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }
        Log.println(level, tag, text)
    }
}
