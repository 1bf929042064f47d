package com.bytedance.awemeopen.bizmodels.feed

import com.bytedance.awemeopen.FeedLogInfo
import com.google.gson.annotations.SerializedName

/**
 * One item of the Douyin feed.
 */
class Aweme(
    @SerializedName("aweme_id") val aid: String?,
    val desc: String? = null,
    @SerializedName("log_pb") val logPb: FeedLogInfo? = null,
)
