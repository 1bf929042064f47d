package com.bytedance.awemeopen

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.google.gson.annotations.SerializedName

/** The feed API's answer. */
class FeedResponse(
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("aweme_list") val awemeList: List<Aweme>?,
    @SerializedName("log_pb") val logInfo: FeedLogInfo?,
)

/** A fetch's answer, or the error that stopped it. */
class FetchResult<T>(val response: T?, val error: Exception?)

/** Options of a feed request; none is read yet. */
class FeedRequestOptions

/** Told of a feed fetch's outcome. */
interface FeedFetchCallback {
    fun onResult(result: FetchResult<FeedResponse>)
}
