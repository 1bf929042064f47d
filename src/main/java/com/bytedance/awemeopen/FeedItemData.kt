package com.bytedance.awemeopen

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.google.gson.annotations.SerializedName

/** One page of a feed list: its item and where it stands in the list. */
class FeedItemData(@JvmField val aweme: Aweme) {
    @JvmField
    var position = 0
    var index: Int
        get() = position
        set(value) {
            position = value
        }
}

/** What a feed request asks for. */
class FeedRequest {
    var from: String? = null
    var aid: String? = null
    var pullType = 0
    var interceptors: List<Any> = emptyList()
    var adResponse: Any? = null
}

/** Told of a feed list request's items: whether they came from the local cache and whether more follow. */
interface FeedListCallback<T> {
    fun onSuccess(list: List<T>, isLocal: Boolean, hasMore: Boolean)

    fun onFail(e: Exception)
}

interface FeedRefreshCallback<T> : FeedListCallback<T>

interface FeedLoadMoreCallback<T> : FeedListCallback<T> {
    fun onLoaded(list: List<T>, hasMore: Boolean) = onSuccess(list, false, hasMore)
}

/** Turns a page of feed items into the pager's items for a load more. */
class LoadMoreCallbackAdapter(
    private val viewModel: FeedPagerListViewModel,
    private val callback: FeedLoadMoreCallback<FeedItemData>,
) : ListCallback<List<Aweme>> {
    override fun onSuccess(data: List<Aweme>) {
        callback.onSuccess(data.map { FeedItemData(it) }, false, data.isNotEmpty())
    }

    override fun onFail(e: Exception) {
        callback.onFail(e)
    }
}

/** A kind of item a feed request lets in. */
interface FeedInterceptor

/** Lets in recommended videos. */
class RecFeedInterceptor : FeedInterceptor

/** Lets in live cells. */
class LiveFeedInterceptor : FeedInterceptor

/** Lets in the host's extra items. */
class ExtFeedInterceptor : FeedInterceptor

/** Tells the feed's item kinds apart. */
object FeedFilter {
    fun isLive(aweme: Aweme) = aweme.cellRoom != null

    fun isAd(aweme: Aweme) = aweme.awemeType == AWEME_TYPE_AD

    /** A post of images rather than a video. */
    fun isPhoto(aweme: Aweme) = aweme.awemeType == AWEME_TYPE_PHOTO && aweme.images != null

    fun isVideo(aweme: Aweme) = !isLive(aweme) && !isAd(aweme) && !isPhoto(aweme)

    const val AWEME_TYPE_AD = 1
    const val AWEME_TYPE_PHOTO = 68
}

/** Gives the ad answer a feed request carries, or null when there is none. */
fun interface AdProvider {
    fun getAdResponse(): Any?
}

/** A feed item's log: its impression id, and the JSON the events carry. */
class LogPb(imprId: String?) : FeedLogInfo(imprId) {
    val id: String? get() = imprId

    fun toLogString(): String = GsonHolder.gson.toJson(this)
}

/** A live cell's room, with the raw room JSON the live SDK reads. */
class CellRoom(@SerializedName("room_id") val roomId: String?, @SerializedName("raw_data") val rawData: String?) {
    fun rawData(): String? = rawData
}

/**
 * The SDK's toast. The style, line and offset values are the SDK's own toast settings; this
 * toast shows the text for its duration.
 */
class AoToast(private val context: Context, private val text: String, private val duration: Int, style: Int, lines: Int, offset: Int) {
    fun show() = Toast.makeText(context, text, duration).show()

    companion object {
        @JvmStatic
        fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)
    }
}

/**
 * The recommend feed from the open platform's feed API: a refresh starts again from the top,
 * and each load more asks for the page after the items already given.
 */
class RecFeedService : IRecFeedService {
    private var cursor = 0

    override fun refreshFeed(application: Application, request: FeedRequest, callback: ListCallback<List<Aweme>>) {
        fetch(application, request, 0, callback)
    }

    override fun loadMore(application: Application, request: FeedRequest, callback: ListCallback<List<Aweme>>) {
        fetch(application, request, cursor, callback)
    }

    private fun fetch(application: Application, request: FeedRequest, from: Int, callback: ListCallback<List<Aweme>>) {
        AoPool.executeIO {
            val result = FeedRepository.INSTANCE.fetchFeed(
                application, request.aid, null, null, null, !request.interceptors.any { it is LiveFeedInterceptor },
                null, request.pullType, PAGE_SIZE, null, from, null, null, null, null
            )
            val list = result.response?.awemeList
            AoPool.runOnUIThread {
                if (list == null) {
                    callback.onFail(result.error ?: Exception("feeditemlist null"))
                } else {
                    cursor = from + list.size
                    callback.onSuccess(list)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/** The feed's bottom margin: none behind the navigation bar in full screen, else the page's own margin. */
object BottomMarginHelper {
    @JvmStatic
    fun getBottomMargin(activity: FragmentActivity, fullScreen: Boolean, marginPxIfNotFullScreen: Int): Int {
        if (!fullScreen) return marginPxIfNotFullScreen
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
}

/** Finds the view of a feed page whose impressions count, and is told of the page's lifecycle. */
interface ImpressionCallback {
    fun resolveImpressionView(parent: View): View

    fun bindImpression(impressionView: View, aoImpressionItemModel: ImpressionItemModel, scene: String)

    fun onResume()

    fun onPause()

    fun onImpressionRelease()
}

/** The item an impression is counted for. */
class ImpressionItemModel(val aid: String?)

/** How a feed page is laid out, and the ad it shows, if any. */
class FeedLayoutConfig(val adInfo: Any? = null)
