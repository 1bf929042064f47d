/*
 * Serves the recommended "homepage_hot" feed page. A refresh first tries to answer an entry aweme
 * id from the preload cache and otherwise asks the rec feed service, while load-more always goes
 * to the service. Both paths report a start-fetch event with a running count, build a FeedRequest
 * carrying interceptors and an ad response, and end in the caller's callback. Refresh results pass
 * through handleFetchedFeed, which warns when the entry aid is missing from the top, wraps each
 * Aweme, and starts player preloading. adProvider must be assigned before the first refresh or
 * load-more.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend

import android.os.SystemClock
import android.widget.Toast
import com.bytedance.awemeopen.AdProvider
import com.bytedance.awemeopen.AoToast
import com.bytedance.awemeopen.AwemePreloader
import com.bytedance.awemeopen.ExtFeedInterceptor
import com.bytedance.awemeopen.FeedFilter
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedListCallback
import com.bytedance.awemeopen.FeedLoadMoreCallback
import com.bytedance.awemeopen.FeedRefreshCallback
import com.bytedance.awemeopen.FeedRequest
import com.bytedance.awemeopen.LiveFeedInterceptor
import com.bytedance.awemeopen.LoadMoreCallbackAdapter
import com.bytedance.awemeopen.PreloadRegistry
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.RecFeedInterceptor
import com.bytedance.awemeopen.apps.framework.AosExtConfig
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPullType
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.live.AoLive
import com.bytedance.awemeopen.PlayRequest
import com.bytedance.awemeopen.infra.base.player.PlayState

class AosRecFeedFragmentViewModel : FeedPagerListViewModel() {
    /**
     * Read on every refresh and load-more request, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adProvider: AdProvider
    /**
     * Incremented before each report, so the first fetch of this ViewModel reports 1, the second
     * 2, and so on.
     */
    private var fetchCount = 0

    override fun getPageTag(): String {
        return "homepage_hot"
    }

    /**
     * Left empty, so a finished refresh triggers no extra work here.
     */
    override fun onRefreshFinished(callback: FeedRefreshCallback<FeedItemData>) {
    }

    override fun doRefresh(callback: FeedListCallback<FeedItemData>) {
        // A null or empty entry aid skips the cache and any consume report, going straight to the
        // service.
        val preloadAid = enterAid
        if (preloadAid.isNullOrEmpty()) {
            fetchFeed(callback, preloadAid)
            return
        }

        val startMs = SystemClock.elapsedRealtime()
        // 0：命中缓存，1：缓存中没有该条，2：缓存已失效
        var reasonType = 0
        val cacheAweme = arrayListOf<Aweme>()
        val models = arrayListOf<AosAwemePreloadModel>()
        val cachePool = PreloadRegistry.cachePool
        // A valid entry is used directly, while an invalid one is dropped and queued for a fresh
        // background preload.
        val entry = cachePool.get(preloadAid)
        if (entry == null) {
            reasonType = 1
        } else if (entry.isValid()) {
            // The cached payload is cast to Aweme, so an entry holding another type throws
            // ClassCastException.
            cacheAweme.add(entry.data as Aweme)
        } else {
            reasonType = 2
            models.add(AosAwemePreloadModel(preloadAid))
            // Removing the stale entry keeps a later refresh from finding it again before the new
            // preload lands.
            cachePool.remove(preloadAid)
        }
        val consumeHit = cacheAweme.size > 0
        if (models.size > 0) {
            AwemePreloader.INSTANCE.preload(models)
        }
        // On a hit the entry fields are cleared first, and the reported time includes
        // handleFetchedFeed, e.g. 3 ms lookup plus 5 ms handling reports 8.
        if (consumeHit) {
            enterAid = null
            localFrom = null
            handleFetchedFeed(cacheAweme, preloadAid, callback)
            AoServiceManager.get(IEventReportService::class.java).reportPreloadDataConsume(
                preloadAid,
                true,
                SystemClock.elapsedRealtime() - startMs,
                reasonType,
                null
            )
        } else {
            // On a miss the consume event is sent only from onSuccess, so a failed request reports
            // nothing, and the time includes the network wait.
            fetchFeed(callback, preloadAid) {
                AoServiceManager.get(IEventReportService::class.java).reportPreloadDataConsume(
                    preloadAid,
                    false,
                    SystemClock.elapsedRealtime() - startMs,
                    reasonType,
                    null
                )
            }
        }
    }

    private fun reportStartFetch() {
        fetchCount++
        val isLived = AoLive.isServiceAvailable()
        AoServiceManager.get(IEventReportService::class.java)
            .reportStartFetchFeedInterface("homepage_hot", fetchCount, isLived, null)
    }

    private fun fetchFeed(
        callback: FeedListCallback<FeedItemData>,
        aid: String?,
        finishedCallback: (() -> Unit)? = null
    ) {
        // Counted for both cache misses and plain refreshes, but not for cache hits.
        reportStartFetch()
        AoServiceManager.get(IRecFeedService::class.java).refreshFeed(
            app, FeedRequest().apply {
                // localFrom is read when the request is built, before the success path clears it.
                from = localFrom
                this.aid = aid
                // 加载类型枚举的第7项为下拉刷新，其余按首次加载处理
                pullType = when (listStateData.value!!.fetchMoreType.ordinal) {
                    // listStateData must already hold a value here, or the non-null assertion
                    // throws.
                    7 -> AosFeedPullType.PULL_TO_REFRESH.pullType
                    else -> AosFeedPullType.INIT_LOADING.pullType
                }
                // RecFeedInterceptor always comes first, followed by the live interceptor only
                // when live is available and the ext interceptor only when the ext model exists
                // and is enabled; loadMore builds the same list.
                interceptors = arrayListOf<Any>().apply {
                    add(RecFeedInterceptor())
                    if (AoLive.isServiceAvailable()) {
                        add(LiveFeedInterceptor())
                    }
                    val extModel = AosExtConfig.config.getOriginExtModel()
                    if (extModel != null && extModel.enabled) {
                        add(ExtFeedInterceptor())
                    }
                }
                // The ad response is fetched anew for each request.
                adResponse = adProvider.getAdResponse()
            },
            object : ListCallback<List<Aweme>> {
                override fun onSuccess(data: List<Aweme>) {
                    // Runs before handleFetchedFeed, so the consume report precedes the page
                    // callback.
                    finishedCallback?.invoke()
                    // Clearing these keeps later refreshes from sending the entry aid and source
                    // again.
                    enterAid = null
                    localFrom = null
                    handleFetchedFeed(data, aid, callback)
                }

                // enterAid and localFrom stay set on failure, so a retry asks for the same aid.
                override fun onFail(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    private fun handleFetchedFeed(
        list: List<Aweme>,
        aid: String?,
        callback: FeedListCallback<FeedItemData>
    ) {
        // 传入的aid与返回的首条视频不一致时，弹toast提示
        if (!aid.isNullOrEmpty() && list.isNotEmpty() && aid != list[0].aid) {
            AoToast.makeText(
                AoContext.getApplication(),
                R.string.aos_enter_video_aid_been_filtered_tip,
                Toast.LENGTH_SHORT
            ).show()
            // Set only to true here and never reset in this class.
            enterAidFiltered = true
        }

        // One FeedItemData per Aweme, in the service's order, with non-video items still included.
        val dataWithEvent = mutableListOf<FeedItemData>().apply {
            addAll(list.map { FeedItemData(it) })
        }
        // 预加载
        preloadPlayers(list, false)
        callback.onSuccess(dataWithEvent, false, true)
    }

    private fun preloadPlayers(list: List<Aweme>, weak: Boolean) {
        val awemeList = arrayListOf<Aweme>()
        list.filterTo(awemeList) {
            FeedFilter.isVideo(it)
        }
        val preloadRequestModels = arrayListOf<PlayRequest>()
        awemeList.mapTo(preloadRequestModels) {
            playerHelper.getAwemePlayRequest(it)
        }
        // A released player receives no preload; otherwise each video's request goes to it in one
        // batch.
        if (playerHelper.getListNullablePlayer().playState != PlayState.STATE_RELEASE) {
            playerHelper.getListNullablePlayer().preload(preloadRequestModels, weak, "homepage_hot")
        }
    }

    /**
     * Sends no aid or source, and results go through LoadMoreCallbackAdapter rather than
     * handleFetchedFeed, so load-more shows no toast and preloads no players here.
     */
    override fun loadMore(callback: FeedLoadMoreCallback<FeedItemData>) {
        reportStartFetch()
        AoServiceManager.get(IRecFeedService::class.java).loadMore(
            app, FeedRequest().apply {
                pullType = AosFeedPullType.LOAD_MORE.pullType
                interceptors = arrayListOf<Any>().apply {
                    add(RecFeedInterceptor())
                    if (AoLive.isServiceAvailable()) {
                        add(LiveFeedInterceptor())
                    }
                    val extConfig = AosExtConfig.config.getOriginExtModel()
                    if (extConfig != null && extConfig.enabled) {
                        add(ExtFeedInterceptor())
                    }
                }
                adResponse = adProvider.getAdResponse()
            },
            LoadMoreCallbackAdapter(this, callback)
        )
    }
}
