package com.bytedance.awemeopen

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.apps.framework.base.view.seekbar.CustomizedUISeekBar
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.digg.DiggType
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.common.service.event.IEventReportService

/** A page of the feed pager, told when its item is bound and when it is selected. */
abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(data: Any?, status: Int)

    open fun onSelected() {}

    open fun onUnSelected() {}

    open fun onUnBind() {}
}

/** One part of a page: it keeps the bound item and is told what happens to its page. */
abstract class Presenter<T : Any> {
    lateinit var data: T
    lateinit var rootView: View

    open fun onCreate(root: View) {
        rootView = root
    }

    open fun onBind(data: T) {
        this.data = data
    }

    open fun onSelected() {}

    open fun onUnSelected() {}

    open fun onUnBind() {}
}

/** The presenters of one page, told each event in the order they were added. */
class PresenterGroup<T : Any>(private val rootView: View) {
    private val presenters = ArrayList<Presenter<T>>()

    fun add(presenter: Presenter<T>): PresenterGroup<T> {
        presenter.onCreate(rootView)
        presenters.add(presenter)
        return this
    }

    fun onBind(data: T) = presenters.forEach { it.onBind(data) }

    fun onSelected() = presenters.forEach { it.onSelected() }

    fun onUnSelected() = presenters.forEach { it.onUnSelected() }

    fun onUnBind() = presenters.forEach { it.onUnBind() }
}

/** Shows the heart where a page is double tapped, fading it out. */
class FeedPageBinder(private val pageView: View) : Presenter<FeedItemData>() {
    fun showLikeAnimation(event: MotionEvent) {
        val container = pageView as? FrameLayout ?: return
        val size = (container.resources.displayMetrics.density * 80).toInt()
        val heart = ImageView(container.context).apply {
            setImageResource(R.drawable.aos_aweme_list_item_like)
            x = event.x - size / 2
            y = event.y - size / 2
        }
        container.addView(heart, FrameLayout.LayoutParams(size, size))
        heart.animate().alpha(0f).scaleX(1.5f).scaleY(1.5f).setDuration(600)
            .withEndAction { container.removeView(heart) }.start()
    }
}

/** The feed's progress bar, shared by its video pages. */
class FeedSeekBar(context: android.content.Context) : CustomizedUISeekBar(context)

/** Starts the seek bar from the beginning on each selected video. */
class SeekBarPresenter(pageView: View, private val seekBar: FeedSeekBar) : Presenter<FeedItemData>() {
    override fun onSelected() {
        seekBar.progress = 0
    }
}

/** Asks for the next page when the page next to last or the last is selected. */
class FeedLoadPresenter(private val params: FeedGroupParameters) : Presenter<FeedItemData>() {
    override fun onSelected() {
        val size = params.viewModel.listData.value.orEmpty().size
        if (data.index >= size - 2 && params.viewModel.listStateData.value?.hasMore != false) {
            params.viewModel.requestLoadMore()
        }
    }
}

/** The like button column: a digg likes the video once, and reports the like with where it came from. */
class RightBarGroup(private val viewModel: FeedPagerListViewModel) {
    var item: FeedItemData? = null
    var digged = false

    fun onDigg(type: DiggType) {
        val aweme = item?.aweme ?: return
        if (digged) return
        digged = true
        AoServiceManager.get(IEventReportService::class.java).reportLike(
            viewModel.getPageName(), aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(),
            aweme.logPb?.imprId.orEmpty(), aweme.logPb?.toLogString().orEmpty(), type.name, false, null
        )
    }
}

/**
 * Plays a video page's item in the list's player: it moves the engine's render view into the page
 * and starts when the page is selected, pauses when the page is unbound while it plays, and stops
 * when it is left.
 */
class VideoPlaybackController(
    activity: FragmentActivity,
    fragment: AosFeedPagerListFragment<*>,
    private val viewModel: FeedPagerListViewModel,
    layoutConfig: FeedLayoutConfig,
    private val videoContainer: FrameLayout,
) {
    val rightBarGroup = RightBarGroup(viewModel)
    private var item: FeedItemData? = null

    /** Nothing to prepare: the render view moves into the page when it plays. */
    fun setup() {}

    fun bind(data: FeedItemData) {
        item = data
        rightBarGroup.item = data
        rightBarGroup.digged = false
    }

    fun resume() {
        val aweme = item?.aweme ?: return
        val player = viewModel.playerHelper.getListNullablePlayer()
        player.player.setVideoLayout(videoContainer)
        player.play(viewModel.playerHelper.getAwemePlayRequest(aweme))
    }

    fun pause() {
        val player = viewModel.playerHelper.getListNullablePlayer()
        if (player.player.playId == item?.aweme?.aid) player.pause()
    }

    fun stop() = viewModel.playerHelper.getListNullablePlayer().stop()
}
