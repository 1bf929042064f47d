/*
 * Receives a download task's lifecycle, with each call keyed by the task id.
 */
package com.bytedance.awemeopen.infra.base.net.download

interface AoDownloadCallback {
    fun onStart(taskId: Int)

    fun onProgress(taskId: Int, read: Long, contentLength: Long)

    /**
     * Receives both the request and the response.
     */
    fun onFinish(taskId: Int, request: AoDownloadRequest, response: AoDownloadResponse)

    fun onCancel(taskId: Int, request: AoDownloadRequest)
}
