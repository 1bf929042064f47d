package com.bytedance.awemeopen.infra.base.net.download

import com.bytedance.awemeopen.RequestBody
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import java.io.File

/**
 * One file to download: a positive maxLength caps its size, and a given md5 must match.
 */
class AoDownloadRequest(
    val url: String,
    val targetFile: File?,
    val headers: Map<String, String> = emptyMap(),
    val body: RequestBody? = null,
    val timeout: Long = 60_000L,
    val maxLength: Long = 0L,
    val md5: String? = null,
    val verifyHttpCode: Boolean = true,
    val requestLibType: AoRequestType = AoRequestType.HOST,
    val addBdpCommonParams: Boolean = false,
    val addHostCommonParams: Boolean = false,
    val addHostSecurityParams: Boolean = false,
    val enableHttp2: Boolean = false,
)
