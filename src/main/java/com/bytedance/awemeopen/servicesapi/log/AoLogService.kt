/*
 * The host's log, offering info and error levels, each with a tag and a message.
 */
package com.bytedance.awemeopen.servicesapi.log

interface AoLogService {
    fun i(tag: String, msg: String)

    fun e(tag: String, msg: String)
}
