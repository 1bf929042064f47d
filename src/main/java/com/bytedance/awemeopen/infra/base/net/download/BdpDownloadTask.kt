/*
 * Downloads a URL into a target file on a worker thread, reporting progress and the final result
 * through an optional callback. execute2 moves the state from not started to running and sends a
 * streaming GET through AoNet. It writes the body into a temporary file under the cache directory,
 * applies the size and MD5 checks, and then renames or copies that file onto the target. Every
 * exit returns through finishWithError or finishWithSuccess. Each of these builds the
 * AoDownloadResponse, picks onFinish or onCancel from the state, and reports the monitor event.
 * Progress is throttled and delivered through AoPool only while the state is running.
 */
package com.bytedance.awemeopen.infra.base.net.download

import android.content.Context
import androidx.annotation.WorkerThread
import com.bytedance.awemeopen.Headers
import com.bytedance.awemeopen.Metric
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoNetworkEventHelper
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

internal class BdpDownloadTask(
    internal val taskId: Int,
    internal val context: Context,
    internal val request: AoDownloadRequest,
    internal val callback: AoDownloadCallback?
) {

    // 1 = not started, 2 = running, 3 = finished, 4 = cancelled
    private val state = AtomicInteger(1)

    /**
     * Set once in execute2 to the call created for this download.
     */
    private var call : IAoNetCall? = null

    /**
     * Time in ms of the last dispatched progress update; only reportProgress reads or writes it.
     */
    private var lastProgressTime = 0L

    /**
     * Blocks on the network call and file IO, and returns the same response object passed to
     * onFinish. Codes: -201 already started, -100 no target file, -105 no body, -202 too large, -1
     * for temp, IO, MD5 or move failures, otherwise the network code.
     */
    @WorkerThread
    internal fun execute2(): AoDownloadResponse {
        AoLogger.i("BdpDownloadTask", "execute",request)
        // onStart fires before the state check, so a second call still reports a start, then
        // returns -201 with no onFinish, because the state is no longer 2.
        callback?.onStart(taskId)
        if (!state.compareAndSet(1, 2)) {
            return finishWithError(-201, "task is finished",
                null, null)
        }
        val targetFile = request.targetFile
        // The state is already 2 here, so this -100 result does reach onFinish.
        if (targetFile == null) {
            AoLogger.i("BdpDownloadTask", "target file is null")
            return finishWithError(-100, "target file is null",
                null, null)
        }

        /**
         * 创建bdp request
         */
        val spipeReq = AoNetRequest.Builder(request.url, AoFromSource.download).also {
            it.requestLibType = request.requestLibType
            it.addCommonParams = request.addBdpCommonParams
            it.addHostCommonParams = request.addHostCommonParams
            it.addHostSecurityParams = request.addHostSecurityParams
            // One timeout value is used for the connect, read and write limits.
            it.connectTimeOut = request.timeout
            it.readTimeOut = request.timeout
            it.writeTimeOut = request.timeout
            it.headers(request.headers)
        }.method("GET", request.body).also { builder ->
            builder.enableHttp2 = request.enableHttp2
            builder.reportMonitor = true
            builder.cacheAppId = null
            // Streaming matters because the body is consumed chunk by chunk in the loop below.
            builder.responseStreaming = true
        }.build()

        val spipeCall = AoNet.newCall(spipeReq)
        call = spipeCall
        val spipeResponse = spipeCall.execute()
        // A throwable on the response means the call itself failed, and its code and message are
        // passed through as they are.
        if (spipeResponse.throwable != null) {
            return finishWithError(spipeResponse.code, spipeResponse.message,
                spipeResponse, spipeResponse.throwable)
        }
        // The HTTP status is checked only when verifyHttpCode is set; otherwise a non-success body
        // is still saved to the target.
        if (request.verifyHttpCode && !spipeResponse.isSuccessful) {
            IOUtils.close(spipeResponse.body)
            return finishWithError(spipeResponse.code, spipeResponse.message,
                spipeResponse, null)
        }
        val responseBody = spipeResponse.body
        if (responseBody == null) {
            AoLogger.e("BdpDownloadTask", "responseBody is null")
            return finishWithError(-105, "response has no body", spipeResponse, null)
        }
        // This is an early reject based on the declared length; a maxLength of 0 or less disables
        // it. Example: maxLength 1000 and a declared 1500 give -202 before any read. The loop
        // below still checks the bytes actually read.
        if (request.maxLength > 0 && spipeResponse.contentLength() > request.maxLength) {
            IOUtils.close(responseBody)
            return finishWithError(-202,
                "response body exceed max size " + request.maxLength, spipeResponse, null)
        }

        val tempFile = try {
            // The name combines the current time in ms with taskId, so tasks started in the same
            // millisecond differ when their ids do.
            val tmpName = "bdp/download/${System.currentTimeMillis()}_${taskId}.tmp"
            val file = File(context.cacheDir, tmpName)
            // A false result from mkdirs is not caught here; it surfaces when FileOutputStream
            // opens, which leads to the -1 throwable path.
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            file
        } catch (e: Exception) {
            AoLogger.e("BdpDownloadTask", "createTempFile", e)
            null
        }
        if (tempFile == null) {
            AoLogger.e("BdpDownloadTask", "createTempFile is null")
            return finishWithError(-1, "create temp file failed", spipeResponse, null)
        }

        val contentLength = responseBody.contentLength
        var outputStream: FileOutputStream? = null
        var len: Int
        val buff = ByteArray(2048)
        var total = 0L
        var throwable: Throwable? = null
        try {
            outputStream = FileOutputStream(tempFile)
            // Sends an initial 0-byte update; it passes the throttle because lastProgressTime
            // starts at 0.
            callback?.let {
                reportProgress(callback, taskId, total, contentLength)
            }
            while (true) {
                len = responseBody.read(buff)
                if (len > 0) {
                    outputStream.write(buff, 0, len)
                    outputStream.flush()
                    total += len
                    callback?.let {
                        reportProgress(it, taskId, total, contentLength)
                    }
                    // True when 1 <= maxLength < total, meaning a positive limit was passed.
                    // Example: with maxLength 4096, chunks of 2048 reach exactly 4096 without
                    // failing, and the third chunk (6144) returns -202.
                    if (request.maxLength in 1L until total) {
                        IOUtils.delete(tempFile)
                        val exceedResponse = finishWithError(-202,
                            "response body exceed max size " + request.maxLength, spipeResponse, null)
                        IOUtils.close(outputStream)
                        IOUtils.close(responseBody)
                        return exceedResponse
                    }
                } else {
                    break
                }
            }
        } catch (e: Throwable) {
            // Failures from opening, reading or writing are kept so that cleanup happens once,
            // below.
            throwable = e
        }

        // The temp file is deleted and -1 is returned with the exception message; finally closes
        // both streams after the response is built.
        if (throwable != null) {
            try {
                AoLogger.e("BdpDownloadTask", throwable)
                IOUtils.delete(tempFile)
                return finishWithError(-1, throwable.message ?: "throwable", spipeResponse, throwable) // throwable happened
            } finally {
                IOUtils.close(outputStream)
                IOUtils.close(responseBody)
            }
        }
        // Streams are closed before the MD5 check and the move so the file is complete and
        // released.
        IOUtils.close(outputStream)
        IOUtils.close(responseBody)

        // This is an exact string comparison, so the expected hash must match the letter case
        // IOUtils.calculateMD5 produces.
        if (!request.md5.isNullOrEmpty()) {
            // match md5
            val md5 = IOUtils.calculateMD5(tempFile)
            if (md5 != request.md5) {
                IOUtils.delete(tempFile)
                return finishWithError(-1, "md5 verify failed",
                    spipeResponse, null)
            }
        }

        try {
            // copy
            val dir = targetFile.parentFile
            dir?.mkdirs()
            // An existing target is removed first so renameTo has a free destination.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            if (!tempFile.exists()) {
                AoLogger.e("BdpDownloadTask", "temp file not exist", tempFile, targetFile)
                return finishWithError(-1, "temp file not exist",
                    spipeResponse, null)
            } else {
                // Renaming can fail, for example across filesystems, so copyFile is the fallback,
                // and a return value of 0 counts as success.
                var success = tempFile.renameTo(targetFile)
                if (!success) {
                    AoLogger.i("BdpDownloadTask", "copy", tempFile, targetFile)
                    success = IOUtils.copyFile(tempFile, targetFile, true) == 0
                }

                if (!success) {
                    AoLogger.e("BdpDownloadTask", "move file failed", tempFile, tempFile.length(), targetFile)
                    return finishWithError(-1, "move target file failed",
                        spipeResponse, null) // move failed
                } else {
                    return finishWithSuccess(targetFile, spipeResponse) // success
                }
            }
        } finally {
            // This runs on every exit from this block; after a successful rename the temp path no
            // longer exists.
            IOUtils.delete(tempFile)
        }

    }

    /**
     * Drops updates unless the state is running and at least 100 ms have passed since the last
     * dispatch. Example: chunks at 0, 40 and 120 ms send only the first and third. The final bytes
     * may therefore go unreported.
     */
    fun reportProgress(
        callback: AoDownloadCallback, id: Int, read: Long, contentLength: Long
    ) {
        if (state.get() != 2) return

        if (System.currentTimeMillis() - lastProgressTime < 100) {
            return
        }
        lastProgressTime = System.currentTimeMillis()

        AoPool.executeLogic {
            // The state is checked again on the pool thread so an update queued before finishing
            // is not delivered after it.
            if (state.get() == 2) {
                callback.onProgress(id, read, contentLength)
            }
        }

    }

    /**
     * targetFile is always null. throwable falls back to the response's, then to a new
     * Exception(message), so it is never null. With no response, the headers are EMPTY and the
     * length is 0.
     */
    fun finishWithError(code: Int, message: String, response: AoNetResponse?,
                                throwable: Throwable?): AoDownloadResponse {
        AoLogger.i("BdpDownloadTask", "failed", code, message, response, throwable, state)
        val spipeResponse = AoDownloadResponse(code = code,
            message = message,
            targetFile = null,
            responseHeaders = response?.headers ?: Headers.EMPTY,
            contentLength = response?.contentLength() ?: 0L,
            throwable = throwable ?: response?.throwable ?: Exception(message),
            libType = request.requestLibType,
                metric = response?.metric ?: Metric()
        )
        // The compare-and-set lets only the first finish from the running state call onFinish, and
        // a state of 4 gets onCancel instead. In any other state neither callback fires, but the
        // monitor event is still reported with the current state.
        if (state.compareAndSet(2, 3)) {
            callback?.onFinish(taskId, request, spipeResponse)
        } else if (state.get() == 4) {
            callback?.onCancel(taskId, request)
        }
        AoNetworkEventHelper.mpDownloadMonitor(request, spipeResponse, state.get())
        return spipeResponse
    }

    /**
     * Copies the network response fields as they are, so throwable can be null here, and it
     * applies the same state transition as finishWithError.
     */
    fun finishWithSuccess(targetFile: File, spipeResponse: AoNetResponse): AoDownloadResponse {
        AoLogger.i("BdpDownloadTask", "success", targetFile, spipeResponse, state)
        val response = AoDownloadResponse(
            code = spipeResponse.code,
            message = spipeResponse.message,
            targetFile = targetFile,
            responseHeaders = spipeResponse.headers,
            contentLength = spipeResponse.contentLength(),
            throwable = spipeResponse.throwable,
            libType = spipeResponse.libType,
            metric = spipeResponse.metric,
        )
        if (state.compareAndSet(2, 3)) {
            callback?.onFinish(taskId, request, response)
        } else if (state.get() == 4) {
            callback?.onCancel(taskId, request)
        }
        AoNetworkEventHelper.mpDownloadMonitor(request, response, state.get())
        return response
    }
}
