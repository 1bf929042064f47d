/*
 * Priority passed with each AoExceptionReporter report.
 */
package com.bytedance.awemeopen.infra.base.npth

enum class ErrorPriority {
    p0,
    p1,
    p2,
}
