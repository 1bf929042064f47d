package com.bytedance.awemeopen

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.google.gson.annotations.SerializedName

/** A page of videos, with the cursor after it. */
open class AwemeListResponse : BaseResponse() {
    @SerializedName("aweme_list")
    val awemeList: List<Aweme>? = null
    val cursor: Long = 0

    @SerializedName("has_more")
    val hasMore: Boolean = false
}

/** The open platform's profile lists, and the likes that fill them; [worksUrl] may be pointed elsewhere. */
object ProfileRepository {
    @JvmField
    var worksUrl = "https://open.douyin.com/aweme/open/export_sdk/user/works"
    private const val LIKES_URL = "https://open.douyin.com/aweme/open/export_sdk/user/likes"
    private const val DIGG_URL = "https://open.douyin.com/aweme/open/export_sdk/digg"
    private const val MIX_URL = "https://open.douyin.com/aweme/open/export_sdk/mix/aweme_list"

    /** The page of [userId]'s videos after [cursor], given on the main thread. */
    fun fetchWorks(userId: String, cursor: Long, callback: AwemeListCallback) = fetchList(worksUrl, userId, cursor, callback)

    /** The page of the videos [secUid] liked after [cursor], given on the main thread. */
    fun fetchLikes(secUid: String, cursor: Long, callback: AwemeListCallback) = fetchList(LIKES_URL, secUid, cursor, callback)

    /** The page of the mix [mixId]'s videos after [cursor], in the mix's order, given on the main thread. */
    fun fetchMix(mixId: String, cursor: Long, callback: AwemeListCallback) = fetchList(MIX_URL, mixId, cursor, callback, "mix_id")

    /** Tells the open platform that the logged-in user likes the video [aid]. */
    fun sendLike(aid: String) {
        val token = LoginManager.getLoginInfo()?.accessToken ?: return
        ApiResult.fetch(DIGG_URL, mapOf("aweme_id" to aid, "action" to 1, "access_token" to token), BaseResponse::class.java) {}
    }

    private fun fetchList(url: String, id: String, cursor: Long, callback: AwemeListCallback, idName: String = "sec_uid") {
        ApiResult.fetch(url, mapOf(idName to id, "cursor" to cursor, "count" to 20), AwemeListResponse::class.java) { result ->
            when (result) {
                is ApiResult.Success -> callback.onDataLoaded(result.data.awemeList.orEmpty(), result.data.cursor, result.data.hasMore)
                is ApiResult.Failure -> callback.onFail(Exception(result.error))
                is ApiResult.LoginExpired -> callback.onFail(Exception("login expired"))
            }
        }
    }
}

/** The owner of a likes cell: its list and activity. */
class ProfileLikesViewModelHolder(@JvmField val owner: LikesViewHolder)
