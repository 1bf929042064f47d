package com.bytedance.awemeopen

import android.view.MotionEvent
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.avatar.AvatarElementView
import com.bytedance.awemeopen.apps.framework.utils.loginAndRun
import com.bytedance.awemeopen.apps.framework.utils.showFollowToast
import com.bytedance.awemeopen.domain.follow.FollowDomain
import com.bytedance.awemeopen.infra.base.login.AOLoginType
import android.view.ViewGroup
import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileActivity
import com.bytedance.awemeopen.apps.framework.feed.mix.MixListDialog
import com.bytedance.awemeopen.apps.framework.feed.ui.bottombar.mix.MixBarElementView
import com.bytedance.awemeopen.apps.framework.feed.ui.information.InformationGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.apps.framework.base.view.seekbar.CustomizedUISeekBar
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.digg.DiggType
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPagerListFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel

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

/**
 * The page's right bar: the author's avatar, which opens their profile and whose button follows or
 * unfollows them after a login; the like count, where a tap or a digg likes the video once and reports the like with where
 * it came from; collect
 * collects or uncollects the video, and share offers its link and reports the click.
 */
class RightBarGroup(private val viewModel: FeedPagerListViewModel) {
    var item: FeedItemData? = null
    var digged = false
    private var collect: CollectElement? = null
    private lateinit var followButton: TextView
    private lateinit var likeView: TextView

    /** Puts the avatar with its follow button, the like count, collect and share in the bar. */
    fun attach(activity: FragmentActivity, bar: ViewGroup) {
        val avatar = AvatarElementView(activity, AvatarElementEvent(), ElementModel())
        followButton = TextView(activity).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFFFE2C55.toInt())
            setOnClickListener { loginAndRun(activity, AOLoginType.AOLoginType_FOLLOW) { toggleFollow(activity, avatar) } }
        }
        // The feed carries no like counts, so the count is the user's own like.
        likeView = TextView(activity).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.aos_aweme_list_item_like, 0, 0)
            setOnClickListener { onDigg(DiggType.from_click) }
        }
        avatar.getView().setOnClickListener {
            val secUid = item?.aweme?.author?.secUid ?: return@setOnClickListener
            activity.startActivity(Intent(activity, AosUserProfileActivity::class.java).putExtra(AosUserProfileActivity.SEC_UID, secUid))
        }
        bar.addView(avatar.getView())
        bar.addView(followButton)
        bar.addView(likeView)
        val collect = CollectElement(activity, viewModel).also { it.onStart() }
        this.collect = collect
        val share = ShareElement(activity, ShareElementEvent(), ShareElementModel())
        share.event.shareClickEvent.observe {
            val aweme = item?.aweme ?: return@observe
            AosEventReporter.reportClickShare(viewModel.getPageName(), aweme)
            val link = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.douyin.com/video/${aweme.aid}")
            activity.startActivity(Intent.createChooser(link, null))
        }
        bar.addView(collect.createView().getView())
        bar.addView(share.getView())
    }

    fun bind(data: FeedItemData) {
        item = data
        digged = false
        collect?.bindData(data)
        showFollowStatus()
        likeView.text = "0"
    }

    private fun following() = FollowDomain.INSTANCE.getFollowStatusOf(item?.aweme?.author).let { it == 1 || it == 2 }

    private fun showFollowStatus() {
        followButton.text = if (following()) "✓" else "+"
    }

    /** Follows the author, or unfollows one already followed; a follow plays the avatar's pulse. */
    private fun toggleFollow(activity: FragmentActivity, avatar: AvatarElementView) {
        val aweme = item?.aweme ?: return
        val secUid = aweme.author?.secUid ?: return
        val follow = !following()
        val callbacks = FollowCallbacks().apply {
            userIdProvider = { LoginManager.getLoginInfo()?.accessToken }
            // The domain calls this one when the request went through.
            onFollowFailed = {
                showFollowStatus()
                if (follow) avatar.playFollowAnimation()
                AosEventReporter.reportFollow(viewModel.getPageName(), aweme, follow)
            }
            onFollowResult = { _, code -> showFollowToast(activity, code) }
        }
        val status = FollowDomain.INSTANCE.getFollowStatusOf(aweme.author)
        if (follow) FollowDomain.INSTANCE.follow(activity, secUid, status, callbacks) else FollowDomain.INSTANCE.unfollow(activity, secUid, status, callbacks)
    }

    fun onDigg(type: DiggType) {
        val aweme = item?.aweme ?: return
        if (digged) return
        digged = true
        likeView.text = "1"
        ProfileRepository.sendLike(aweme.aid.orEmpty())
        AosEventReporter.reportLike(viewModel.getPageName(), aweme, type.name)
    }
}

/**
 * Plays a video page's item in the list's player: it moves the engine's render view into the page
 * and starts when the page is selected, pauses when the page is unbound while it plays, and stops
 * when it is left. It also shows the page's overlay: the info column, the mix bar for an item of a
 * mix (its name, and a tap that lists the mix's videos), and the right bar.
 */
class VideoPlaybackController(
    private val activity: FragmentActivity,
    fragment: AosFeedPagerListFragment<*>,
    private val viewModel: FeedPagerListViewModel,
    layoutConfig: FeedLayoutConfig,
    private val videoContainer: FrameLayout,
) {
    val rightBarGroup = RightBarGroup(viewModel)
    private var item: FeedItemData? = null
    private val information = InformationGroup(activity, fragment, viewModel).apply {
        initElements()
        titleElement.config = object : SettingsProvider {
            override fun isDescSpanEnabled() = true
        }
    }
    private val mixBar = MixBarElementView(activity, MixBarElementEvent(), MixBarElementModel()).apply {
        event.clickEvent.observe { item?.aweme?.mixInfo?.let { MixListDialog(activity, it).show() } }
    }

    /** Places the overlay in the page: the info column over the bottom bar, and the mix bar in it. */
    fun setup() {
        val page = videoContainer.parent as View
        page.findViewById<ViewGroup>(R.id.aos_feed_overlay).addView(information.rootView)
        page.findViewById<ViewGroup>(R.id.aos_feed_bottom_bar).addView(mixBar.getView())
        rightBarGroup.attach(activity, page.findViewById(R.id.aos_feed_right_bar))
    }

    fun bind(data: FeedItemData) {
        item = data
        rightBarGroup.bind(data)
        information.elements.forEach { it.bindData(data) }
        // An element's observers hear of its visibility before it is stored, so the column is laid out once all are bound.
        information.updateViews()
        mixBar.getView().visibility = if (data.aweme.mixInfo == null) View.GONE else View.VISIBLE
        data.aweme.mixInfo?.let { mixBar.model.textInfoProvider.setValue(it.mixName.orEmpty()) }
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
