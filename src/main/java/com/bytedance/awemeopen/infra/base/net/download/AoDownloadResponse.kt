package com.bytedance.awemeopen.infra.base.net.download

import com.bytedance.awemeopen.Headers
import com.bytedance.awemeopen.Metric
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import java.io.File

/**
 * A download's outcome: the HTTP code, or a negative code of the download's own, and the file on success.
 */
class AoDownloadResponse(
    val code: Int,
    val message: String,
    val targetFile: File?,
    val responseHeaders: Headers,
    val contentLength: Long,
    val throwable: Throwable?,
    val libType: AoRequestType,
    val metric: Metric,
)
