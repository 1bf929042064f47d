package com.bytedance.awemeopen.infra.base.npth

import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Reports the SDK's caught errors: to the log, with their priority and where they came from.
 */
object AoExceptionReporter {
    fun report(priority: ErrorPriority, name: String, type: String, message: String, e: Throwable) {
        AoLogger.e("AoExceptionReporter", priority, name, type, message, e)
    }
}
