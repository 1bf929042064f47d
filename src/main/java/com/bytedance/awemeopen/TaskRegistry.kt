package com.bytedance.awemeopen

import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads queued and not yet done, by task id.
 */
object TaskRegistry {
    val tasks = ConcurrentHashMap<Int, Any>()
}
