package com.bytedance.awemeopen

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.google.gson.annotations.SerializedName

/** Told when the user collects or uncollects a video, by its id. */
fun interface CollectListener {
    fun onCollectChanged(aid: String)
}

/** Whether the user collected a video, and how many did. */
class CollectStatusResponse : BaseResponse() {
    @SerializedName("is_collect")
    val isCollect: Int = 0

    @SerializedName("collect_count")
    val collectCount: Long = 0
}

/** A page of the user's collected videos. */
class CollectListResponse : AwemeListResponse()

/**
 * The user's collects through the open platform's collect API, which [collectUrl] may point
 * elsewhere. It keeps each video's state and count as the answers give them, and tells its
 * listeners of changes. Results come on the main thread; a failure carries the code the collect
 * toasts know: 100 refused, 101 no network, 102 a private video, 103 a friends-only one.
 */
class CollectRepository : CollectService {
    private class State(val collected: Boolean, val count: Long)

    private val states = HashMap<String, State>()
    private val liveStates = HashMap<String, MutableLiveData<Boolean>>()
    private val listeners = ArrayList<CollectListener>()

    fun isCollected(aweme: Aweme) = states[aweme.aid]?.collected == true

    fun getCollectCount(aweme: Aweme) = states[aweme.aid]?.count ?: 0L

    fun addCollectListener(listener: CollectListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeCollectListener(listener: CollectListener) {
        listeners.remove(listener)
    }

    override fun observeCollectState(awemeId: String, defaultCollected: Boolean): LiveData<Boolean> =
        liveStates.getOrPut(awemeId) { MutableLiveData(states[awemeId]?.collected ?: defaultCollected) }

    override fun requestCollect(activity: Activity, awemeId: String, collect: Boolean, callback: (AoCodeResult<Unit>) -> Unit) =
        call<CollectStatusResponse, Unit>(collectUrl, mapOf("aweme_id" to awemeId, "action" to if (collect) 1 else 0), callback) {
            update(awemeId, it)
            AoCodeResult(Unit)
        }

    override fun requestCollectList(context: Context, str: String, cursor: Int, count: Int, callback: (AoCodeResult<CollectListResponse>) -> Unit) =
        call<CollectListResponse, CollectListResponse>("$collectUrl/list", mapOf("cursor" to cursor, "count" to count), callback) { AoCodeResult(it) }

    override fun requestCollectStatus(context: Context, awemeId: String, callback: (AoCodeResult<CollectStatusResponse>) -> Unit) =
        call<CollectStatusResponse, CollectStatusResponse>("$collectUrl/status", mapOf("aweme_id" to awemeId), callback) {
            update(awemeId, it)
            AoCodeResult(it)
        }

    private fun update(aid: String, answer: CollectStatusResponse) {
        states[aid] = State(answer.isCollect == 1, answer.collectCount)
        liveStates[aid]?.value = answer.isCollect == 1
        listeners.toList().forEach { it.onCollectChanged(aid) }
    }

    private inline fun <reified T : BaseResponse, R> call(
        url: String, params: Map<String, Any>, crossinline callback: (AoCodeResult<R>) -> Unit, crossinline success: (T) -> AoCodeResult<R>,
    ) {
        val token = LoginManager.getLoginInfo()?.accessToken
        ApiResult.fetch(url, params + ("access_token" to token), T::class.java) { result ->
            callback(when (result) {
                is ApiResult.Success -> success(result.data)
                is ApiResult.Failure -> AoCodeResult.failure(if (result.code in 100..103) result.code else if (result.code == -1) 101 else 100)
                is ApiResult.LoginExpired -> AoCodeResult.failure(100)
            })
        }
    }

    companion object {
        @JvmField
        var collectUrl = "https://open.douyin.com/aweme/open/export_sdk/collect"
    }
}
