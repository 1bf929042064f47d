package com.bytedance.awemeopen

import android.content.Context
import android.net.Uri
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.google.gson.annotations.SerializedName

/** Told when the user's follow of an author changes, by the author's sec uid. */
fun interface FollowListener {
    fun onStatusChanged(secUid: String)
}

/** Where a follow came from, sent along with it. */
class FollowRecord(val recordId: String?, val recordType: String?, val recordExtra: String?)

/** A follow answer: the user's follow status of the author after it. */
class FollowResult : BaseResponse() {
    @SerializedName("follow_status")
    val followStatus: Int? = null
}

/**
 * An open platform call's outcome: its answer, an error with its code, or a login that is no
 * longer valid.
 */
sealed class ApiResult<T> {
    class Success<T>(val data: T) : ApiResult<T>()
    class Failure<T>(val error: Throwable?, val code: Int) : ApiResult<T>()
    class LoginExpired<T> : ApiResult<T>()

    fun handle(onSuccess: (T) -> Unit, onError: (Throwable?, Int) -> Unit, onLoginExpired: () -> Unit) = when (this) {
        is Success -> onSuccess(data)
        is Failure -> onError(error, code)
        is LoginExpired -> onLoginExpired()
    }

    companion object {
        /** The status code of an access token the platform does not know. */
        const val TOKEN_INVALID = 8

        /** Asks [url] with [params] off the main thread and gives the outcome on it. */
        fun <T : BaseResponse> fetch(url: String, params: Map<String, Any?>, type: Class<T>, onResult: (ApiResult<T>) -> Unit) =
            AoPool.executeIO {
                val result = get(url, params, type)
                AoPool.runOnUIThread { onResult(result) }
            }

        /** Asks [url] with [params] and reads the answer as [type]; call it off the main thread. */
        fun <T : BaseResponse> get(url: String, params: Map<String, Any?>, type: Class<T>): ApiResult<T> = try {
            val builder = Uri.parse(url).buildUpon()
            params.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value.toString()) }
            val answer = GsonHolder.gson.fromJson(AoNet.getWithResponseStr(builder.build().toString()), type)
            when (answer.errNo) {
                0 -> Success(answer)
                TOKEN_INVALID -> LoginExpired()
                else -> Failure(Exception(answer.errTips), answer.errNo)
            }
        } catch (e: Exception) {
            Failure(e, -1)
        }
    }
}

/** The open platform's follow API; [followUrl] may be pointed elsewhere. */
object FollowRepository {
    @JvmField
    var followUrl = "https://open.douyin.com/aweme/open/export_sdk/follow"

    /** Follows (action 1) or unfollows (action 0) the author; call it off the main thread. */
    fun fetchFollow(
        context: Context, secUid: String, token: String, action: Int,
        recordId: String?, recordType: String?, recordExtra: String?,
    ): ApiResult<FollowResult> = ApiResult.get(
        followUrl,
        mapOf("access_token" to token, "sec_uid" to secUid, "action" to action,
            "record_id" to recordId, "record_type" to recordType, "record_extra" to recordExtra),
        FollowResult::class.java,
    )
}

/** Counts as the feed shows them: as they are below 10000, else in 万 or 亿 with one decimal. */
object NumberUtils {
    @JvmStatic
    fun format(count: Long): String = when {
        count < 10_000 -> count.toString()
        count < 100_000_000 -> oneDecimal(count / 1000) + "万"
        else -> oneDecimal(count / 10_000_000) + "亿"
    }

    private fun oneDecimal(tenths: Long) = if (tenths % 10 == 0L) "${tenths / 10}" else "${tenths / 10}.${tenths % 10}"
}
