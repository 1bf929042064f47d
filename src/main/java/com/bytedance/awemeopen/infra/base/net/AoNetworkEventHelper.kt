/*
 * Writes only through AoLogger at info level, under its own tag.
 */
package com.bytedance.awemeopen.infra.base.net

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadRequest
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadResponse

/**
 * Network monitoring: each download's outcome goes to the log.
 */
object AoNetworkEventHelper {
    /**
     * state is logged as a raw number next to the URL, the response code and the message.
     */
    fun mpDownloadMonitor(request: AoDownloadRequest, response: AoDownloadResponse, state: Int) {
        AoLogger.i("AoNetworkEventHelper", "download", request.url, response.code, response.message, state)
    }
}
