/*
 * Builds the paged feed list machinery: the load state enums and ListState, a helper that owns one
 * list player, a view model that fetches and holds the items, and two fragment layers on top of
 * it. The view model publishes items through listData and load progress through listStateData; the
 * pager fragment observes both, picks notify calls by comparing the new list with the selected
 * item, and tracks the selected page as scrolling settles. The feed fragment adds a seek bar, a
 * refresh header and pause handling, and passes selection on to the holders. Subclasses supply the
 * fetches, view types and holders.
 */
package com.bytedance.awemeopen.apps.framework.framework.viewpager

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.doOnNextLayout
import com.bytedance.awemeopen.apps.framework.base.view.refresh.DoubleBallSwipeRefreshLayout
import com.bytedance.awemeopen.AoTtVideoEnginePlayer
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.view.MotionEvent
import com.bytedance.awemeopen.AosBridge
import com.bytedance.awemeopen.MainLoadingAnimationController
import com.bytedance.awemeopen.PlayerSeekEvent
import com.bytedance.awemeopen.SeekBarTouchArea
import com.bytedance.awemeopen.SeekBarTouchHandler
import com.bytedance.awemeopen.apps.framework.base.view.refresh.DoubleColorBallAnimationView
import com.bytedance.awemeopen.BaseFeedViewHolder
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedLayoutConfig
import com.bytedance.awemeopen.FeedSeekBar
import com.bytedance.awemeopen.PassthroughImpressionHelper
import com.bytedance.awemeopen.RecommendPageTimeEventRecoder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.helper.BottomMarginConfig
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFeedViewHolder
import com.bytedance.awemeopen.apps.framework.player.VideoPreRenderHelper
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedListCallback
import com.bytedance.awemeopen.FeedLoadMoreCallback
import com.bytedance.awemeopen.FeedRefreshCallback
import com.bytedance.awemeopen.PlayRequest
import com.bytedance.awemeopen.PlayerConfig
import com.bytedance.awemeopen.apps.framework.framework.AosBaseFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.ListPlayer
import com.bytedance.awemeopen.infra.base.player.PlayState

/** The pull type a feed request names. */
enum class AosFeedPullType(val pullType: Int) {
    INIT_LOADING(0), PULL_TO_REFRESH(1), LOAD_MORE(2)
}

/** Where a feed list's loading stands. */
enum class FetchMoreType {
    /**
     * requestLoadMore refuses to start while the state is LOAD_MORE, and any state but
     * PULL_TO_REFRESH hides the refresh spinner.
     */
    IDLE, INIT_LOADING, INIT_SUCCESS, INIT_FAILED, LOAD_MORE, LOAD_MORE_SUCCESS, LOAD_MORE_FAILED, PULL_TO_REFRESH
}

/**
 * hasMore defaults to true, so loading and failed states never end paging by themselves.
 */
class ListState(val fetchMoreType: FetchMoreType, val hasMore: Boolean = true)

/** The list's player, and the play request each item gives it. */
class FeedPlayerHelper {
    /**
     * Created on the first request and kept, so every page of one list shares one player.
     */
    private var player: ListPlayer? = null

    /**
     * playId and vid are both the item's aid; a video with no play address gets an empty URL list.
     */
    fun getAwemePlayRequest(aweme: Aweme): PlayRequest = PlayRequest().apply {
        playId = aweme.aid
        vid = aweme.aid
        urls = aweme.video?.properPlayAddr?.urlList.orEmpty()
    }

    /**
     * Returns the held player, creating it on the first call over a new engine with a default
     * config.
     */
    fun getListNullablePlayer(): ListPlayer = player ?: ListPlayer(AoTtVideoEnginePlayer(PlayerConfig())).also { player = it }
}

/**
 * A feed list's data behind a pager: a refresh replaces the items and a load more appends them.
 * Subclasses fetch the pages.
 */
open class FeedPagerListViewModel : ViewModel() {
    /**
     * Read from the app context on each access rather than stored.
     */
    val app: Application get() = AoContext.getApplication()
    var enterAid: String? = null
    var localFrom: String? = null
    var enterAidFiltered = false
    var pageConfig = FeedPageConfig()
    val playerHelper = FeedPlayerHelper()
    /**
     * Starts IDLE with an empty list, so observers and the adapter's count have values from the
     * start.
     */
    val listStateData = MutableLiveData(ListState(FetchMoreType.IDLE))
    val listData = MutableLiveData<List<FeedItemData>>(emptyList())

    /**
     * Empty by default; getPageName returns this tag, so subclasses name their page for events
     * here.
     */
    open fun getPageTag(): String = ""

    fun getPageName(): String = getPageTag()

    /**
     * Called after a successful refresh has published its items and state.
     */
    open fun onRefreshFinished(callback: FeedRefreshCallback<FeedItemData>) {}

    /**
     * The defaults never answer their callback, so without an override a refresh or load more
     * stays in its loading state.
     */
    open fun doRefresh(callback: FeedListCallback<FeedItemData>) {}

    open fun loadMore(callback: FeedLoadMoreCallback<FeedItemData>) {}

    /** Starts a first load or a pull to refresh; the items it brings replace the list. */
    fun refresh(type: FetchMoreType) {
        // The state is set before the fetch, so observers see loading even when the callback
        // answers at once.
        listStateData.value = ListState(type)
        doRefresh(object : FeedRefreshCallback<FeedItemData> {
            override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) {
                // Indexes restart at 0 to match positions in the new list.
                list.forEachIndexed { i, item -> item.index = i }
                // Items are published before the state, so a state observer already sees the new
                // list.
                listData.value = list
                listStateData.value = ListState(FetchMoreType.INIT_SUCCESS, hasMore)
                onRefreshFinished(this)
            }

            override fun onFail(e: Exception) {
                // A failure keeps the old items; only the state changes.
                listStateData.value = ListState(FetchMoreType.INIT_FAILED)
            }
        })
    }

    /** Asks for the page after the list's items, unless one is already on its way. */
    fun requestLoadMore() {
        // Only a load already running blocks another; after success or failure one may start
        // again, and hasMore is not checked here.
        if (listStateData.value?.fetchMoreType == FetchMoreType.LOAD_MORE) return
        listStateData.value = ListState(FetchMoreType.LOAD_MORE)
        loadMore(object : FeedLoadMoreCallback<FeedItemData> {
            override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) {
                val old = listData.value.orEmpty()
                // New items continue the numbering from the old size: with 10 items held and 3
                // new, they get 10, 11 and 12.
                list.forEachIndexed { i, item -> item.index = old.size + i }
                // An empty page leaves listData as it is, so list observers do not fire; only the
                // state moves to success.
                if (list.isNotEmpty()) listData.value = old + list
                listStateData.value = ListState(FetchMoreType.LOAD_MORE_SUCCESS, hasMore)
            }

            override fun onFail(e: Exception) {
                // The old items stay; only the state records the failure.
                listStateData.value = ListState(FetchMoreType.LOAD_MORE_FAILED)
            }
        })
    }
}

/**
 * A fragment showing a list view model's items one page at a time, with pull to refresh and
 * loading more near the end. The page that settles on screen is the selected one.
 */
abstract class AosPagerListFragment<VM : FeedPagerListViewModel, H : RecyclerView.ViewHolder> : AosBaseFragment() {
    lateinit var viewModel: VM
    lateinit var pager: RecyclerView
    lateinit var refreshLayout: DoubleBallSwipeRefreshLayout
    /**
     * NO_POSITION until a page is selected, and again whenever a new list replaces the selected
     * item; only selectPage sets a real position.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set
    /**
     * Compared by identity with the list's item at selectedPosition to tell an append from a
     * replacement.
     */
    private var selectedItem: FeedItemData? = null
    /**
     * Size of the list the adapter was last told about, and so the start of the inserted range on
     * an append.
     */
    private var shownCount = 0
    /**
     * Holder of the selected page, cleared when that holder is recycled.
     */
    private var selectedHolder: H? = null

    abstract fun createViewModel(provider: ViewModelProvider): VM

    abstract fun getItemType(item: FeedItemData): Int

    abstract fun createHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): H

    abstract fun bindHolder(holder: H, item: FeedItemData)

    open fun onPageSelected(holder: H?, old: H?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is owned by this fragment, so the view model outlives the fragment's view
        // but not the fragment.
        viewModel = createViewModel(ViewModelProvider(this))
        pager = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PagerAdapter(inflater)
        }
        // Snapping settles every fling on one whole page.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION (-1), when no item is fully visible, or the page already
                    // selected is rejected by selectPage, so such idle events change nothing.
                    selectPage((pager.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                }
            }
        })
        refreshLayout = DoubleBallSwipeRefreshLayout(requireContext()).apply {
            addView(pager)
            // A pull starts a refresh typed PULL_TO_REFRESH, which keeps the spinner up until the
            // result's state arrives.
            setOnRefreshListener { viewModel.refresh(FetchMoreType.PULL_TO_REFRESH) }
        }
        viewModel.listData.observe(viewLifecycleOwner) {
            // A load more appends, which leaves the pages on screen bound as they are.
            if (selectedItem != null && it.getOrNull(selectedPosition) === selectedItem && it.size > shownCount) {
                // Only the new tail is announced: with 10 shown and a list of 15, items 10 to 14
                // are inserted.
                pager.adapter!!.notifyItemRangeInserted(shownCount, it.size - shownCount)
            } else {
                // A first load, a refresh, or a list whose selected item moved rebinds every page.
                pager.adapter!!.notifyDataSetChanged()
            }
            // Recorded for the next list's comparison.
            shownCount = it.size
            // The first load, or a refresh that brings new items, selects the first one once it is laid out.
            if (selectedItem == null || it.getOrNull(selectedPosition) !== selectedItem) {
                // Cleared so that selectPage(0) is not rejected as the current page when the new
                // list's selection was already at position 0.
                selectedPosition = RecyclerView.NO_POSITION
                // Waits for the next layout so the holder for position 0 exists when selectPage
                // looks it up.
                pager.doOnNextLayout { selectPage(0) }
            }
        }
        viewModel.listStateData.observe(viewLifecycleOwner) {
            // The spinner stays only while a pull to refresh runs; any result, or any other load,
            // hides it.
            if (it.fetchMoreType != FetchMoreType.PULL_TO_REFRESH) refreshLayout.isRefreshing = false
        }
        // A view model that kept its items from an earlier view does not reload; only an empty
        // list starts the first load.
        if (viewModel.listData.value.isNullOrEmpty()) viewModel.refresh(FetchMoreType.INIT_LOADING)
        return refreshLayout
    }

    /** Makes the page at [position] the selected one. */
    @Suppress("UNCHECKED_CAST")
    fun selectPage(position: Int) {
        val items = viewModel.listData.value.orEmpty()
        // Positions outside the list, NO_POSITION included, and the page already selected are
        // ignored.
        if (position !in items.indices || position == selectedPosition) return
        val old = selectedHolder
        selectedPosition = position
        selectedItem = items[position]
        // The holder is null when the page is not laid out yet, and onPageSelected then gets null.
        selectedHolder = pager.findViewHolderForAdapterPosition(position) as H?
        onPageSelected(selectedHolder, old)
    }

    private inner class PagerAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<H>() {
        /**
         * Count and binds read the live list, so they match whatever listData holds at the moment
         * of the call.
         */
        override fun getItemCount() = viewModel.listData.value.orEmpty().size

        /**
         * The !! relies on listData holding a list, which it does from the start.
         */
        override fun getItemViewType(position: Int) = getItemType(viewModel.listData.value!![position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, inflater, viewType)

        override fun onBindViewHolder(holder: H, position: Int) = bindHolder(holder, viewModel.listData.value!![position])

        override fun onViewRecycled(holder: H) {
            // A selected page that scrolls away is left before it is unbound.
            if (holder === selectedHolder) {
                // Cleared before the callback, so the page is treated as left while its holder is
                // still bound.
                selectedHolder = null
                onPageSelected(null, holder)
            }
            (holder as? BaseFeedViewHolder)?.onUnBind()
        }
    }
}

/**
 * A pager list whose pages are feed item holders, told when they are selected and unselected, with
 * the feed's progress bar over the bottom.
 */
abstract class AosFeedPagerListFragment<VM : FeedPagerListViewModel> : AosPagerListFragment<VM, BaseFeedViewHolder>() {
    lateinit var seekBar: FeedSeekBar
    /**
     * True only between an onPause that paused a playing video and the following onResume.
     */
    private var pausedPlaying = false

    /** The video playing is paused while another screen covers the feed. */
    override fun onPause() {
        super.onPause()
        val player = viewModel.playerHelper.getListNullablePlayer()
        pausedPlaying = player.playState == PlayState.STATE_PLAYING
        if (pausedPlaying) player.pause()
    }

    /** A video paused by leaving the feed plays on; one the user paused stays paused. */
    override fun onResume() {
        super.onResume()
        if (pausedPlaying) viewModel.playerHelper.getListNullablePlayer().resume()
        // Reset on every resume so the next pause decides afresh.
        pausedPlaying = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base builds the pager inside the refresh layout; the seek bar and refresh header are
        // layered over it in a frame.
        val list = super.onCreateView(inflater, container, savedInstanceState)
        seekBar = FeedSeekBar(requireContext())
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                val player = viewModel.playerHelper.getListNullablePlayer()
                // With no selected item the drag ends without a seek.
                val aid = viewModel.listData.value?.getOrNull(selectedPosition)?.aweme?.aid ?: return
                // The target scales the duration by the bar's fraction: a 60000 ms video with
                // progress 25 of max 100 seeks to 15000 ms; multiplying before dividing keeps
                // integer math from truncating the fraction to zero.
                player.seek(PlayerSeekEvent(aid, player.player.duration * bar.progress / bar.max))
            }
        })
        val ball = DoubleColorBallAnimationView(requireContext())
        val header = FrameLayout(requireContext()).apply {
            // Starts hidden, and the loading controller below is the only code here given a
            // reference to it.
            visibility = View.GONE
            addView(ball, FrameLayout.LayoutParams(AosBridge.Ui.dp2px(context, 40f).toInt(), AosBridge.Ui.dp2px(context, 20f).toInt(), Gravity.CENTER))
        }
        refreshLayout.refreshStateListener = MainLoadingAnimationController(ball, null, header, null, null, null, null, null)
        val seekArea = SeekBarTouchArea(seekBar)
        val seekTouches = SeekBarTouchHandler(seekArea)
        return object : FrameLayout(requireContext()) {
            // Touches that start in the bottom strip go to the seek bar, the others to the pages.
            override fun dispatchTouchEvent(ev: MotionEvent) = seekTouches.handleTouchEvent(ev) || super.dispatchTouchEvent(ev)

            override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                super.onLayout(changed, left, top, right, bottom)
                // The seek strip is recomputed on every layout as the bottom 48dp of the frame, so
                // it follows size changes.
                seekArea.touchRect.set(0, height - AosBridge.Ui.dp2px(context, 48f).toInt(), width, height)
            }
        }.apply {
            addView(list)
            addView(header, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AosBridge.Ui.dp2px(context, 60f).toInt()))
            addView(seekBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    /** A page's parameters: its view above the bottom margin, this pager, its list and activity. */
    fun groupParameters(itemView: View): FeedGroupParameters {
        val bottomMargin = BottomMarginConfig(activity, viewModel)
        // The page's bottom padding comes from the margin config, and the same config object also
        // goes into the parameters.
        itemView.setPadding(0, 0, 0, bottomMargin())
        return FeedGroupParameters(itemView, pager, viewModel, activity, this, PassthroughImpressionHelper(), FeedLayoutConfig(), bottomMargin)
    }

    /**
     * Each video holder gets its own time recorder and pre-render helper, while all of them share
     * the list's one player.
     */
    fun videoHolder(parent: ViewGroup, inflater: LayoutInflater) = VideoFeedViewHolder(
        groupParameters(inflater.inflate(VideoFeedViewHolder.layoutRes, parent, false)), seekBar,
        RecommendPageTimeEventRecoder(), VideoPreRenderHelper(viewModel.playerHelper.getListNullablePlayer()), null
    )
    override fun bindHolder(holder: BaseFeedViewHolder, item: FeedItemData) = holder.onBind(item, 0)

    override fun onPageSelected(holder: BaseFeedViewHolder?, old: BaseFeedViewHolder?) {
        // The old page is unselected before the new one is selected, so the old page reports its
        // leave before the new page takes the player's listener.
        old?.onUnSelected()
        holder?.onSelected()
    }
}
