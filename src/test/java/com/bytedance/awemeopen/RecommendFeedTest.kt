/*
 * End-to-end Robolectric tests of the recommend feed opened through AosControllerImpl. They cover
 * first-video playback, load-more, lifecycle pauses, gestures, right-bar actions, reported events,
 * live and ad pages, entry videos, profile and mix screens, and the controller's own fragment,
 * login and card helpers. Most tests begin with openFeed or openPlaying, which build
 * AosHomeFeedActivity from the intent the controller started and pull out the
 * AosRecommendFeedFragment nested in the home fragment. The touch and drag helpers synthesise
 * MotionEvents and advance the main looper, so taps, double taps, long presses and drags are
 * settled before the test asserts. Reported events are read back from sentEvents as (name, JSON
 * params) pairs.
 */
package com.bytedance.awemeopen

import android.content.Intent
import android.os.Looper
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.PhotoFeedViewHolder
import android.widget.ImageView
import com.bytedance.awemeopen.apps.framework.profile.works.WorkViewParams
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorksFragmentViewModel
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorkViewHolder
import com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel
import com.bytedance.awemeopen.apps.framework.framework.datawithstate.ListState
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedFragment
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedActivity
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileActivity
import com.bytedance.awemeopen.apps.framework.feed.mix.MixListDialog
import android.widget.FrameLayout
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.TextureView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.android.dy.saas.auth.DouyinAuthManager
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.awemeopen.apps.framework.feed.home.AosHomeFeedActivity
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecFeedFragmentViewModel
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.AosRecommendFeedFragment
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.LiveFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFeedViewHolder
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder.VideoFitContainerAdViewHolder
import com.bytedance.awemeopen.apps.framework.framework.AosBaseFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosFeedPullType
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FetchMoreType
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.Video
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.export.api.card.small.config.AosSmallVideoCardConfig
import com.bytedance.awemeopen.export.api.pageconfig.feedhome.FeedsHomePageConfig
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.jallenia.videoduoduo.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RecommendFeedTest : ContentSdkTest() {


    private fun events() = sentEvents()

    /**
     * Set by openFeed, each call replacing it, so the lifecycle test can pause, stop and resume
     * the feed's activity.
     */
    private lateinit var feedScreen: ActivityController<AosHomeFeedActivity>

    /**
     * The controller only starts an activity, so the test takes that intent and builds the
     * activity itself.
     */
    private fun openFeed(config: FeedPageConfig = FeedPageConfig()): AosRecommendFeedFragment {
        AosControllerImpl.openFeedActivity(app, FeedsHomePageConfig(config))
        val intent = shadowOf(app).nextStartedActivity
        feedScreen = Robolectric.buildActivity(AosHomeFeedActivity::class.java, intent).setup()
        val activity = feedScreen.get()
        // Lets the fragment transactions commit before the fragments are looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentByTag("AosFeedsHomeFragment")!!
        return home.childFragmentManager.findFragmentByTag("AosRecommendFeedFragment") as AosRecommendFeedFragment
    }

    /**
     * downUp holds pairs of down and up times in ms after start, one tap per pair, with the looper
     * advanced by the press length between the two events. So 0, 50 is a 50 ms tap, 0, 50, 100,
     * 150 are two taps 50 ms apart, and 0, 700 is a long press. An odd count fails at the
     * destructuring.
     */
    private fun touch(view: View, vararg downUp: Long) {
        val start = SystemClock.uptimeMillis()
        downUp.toList().chunked(2).forEach { (down, up) ->
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(up - down))
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + up, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        // The final 400 ms lets any delayed tap handling run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Jumps without animation and forces a 1080x1920 measure and layout, so the holder at position
     * is bound even when it is not the selected page.
     */
    private fun layout(fragment: AosRecommendFeedFragment, position: Int): BaseFeedViewHolder {
        fragment.pager.scrollToPosition(position)
        fragment.pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        fragment.pager.layout(0, 0, 1080, 1920)
        return fragment.pager.findViewHolderForAdapterPosition(position) as BaseFeedViewHolder
    }

    /**
     * The list player of the fragment's view model, read for its play state and position.
     */
    private fun AosRecommendFeedFragment.player() = viewModel.playerHelper.getListNullablePlayer()

    /** The feed the host's call opened, once its first video plays. */
    private fun openPlaying(): AosRecommendFeedFragment {
        val fragment = openFeed()
        waitUntil("the first video playing") { fragment.player().playState == PlayState.STATE_PLAYING }
        return fragment
    }

    /**
     * Waits for the fragment's selected position, not just the scroll, since page selection is
     * what the tests then check against.
     */
    private fun swipeTo(fragment: AosRecommendFeedFragment, position: Int) {
        fragment.pager.smoothScrollToPosition(position)
        waitUntil("page $position") { fragment.selectedPosition == position }
    }

    /**
     * The !! requires the page at position to be bound already.
     */
    private fun AosRecommendFeedFragment.page(position: Int) = pager.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Ten moves 20 ms apart carry the pointer from fromY to toY in equal steps while drifting 8 px
     * right each step, ending 80 px right at 220 ms. With fromY equal to toY the drag is
     * horizontal.
     */
    private fun drag(view: View, x: Float, fromY: Float, toY: Float) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0))
        (1..10).forEach { view.dispatchTouchEvent(MotionEvent.obtain(start, start + it * 20L, MotionEvent.ACTION_MOVE, x + it * 8, fromY + (toY - fromY) * it / 10, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x + 80, toY, 0))
    }

    /**
     * Checks that the first page plays, hides its cover on the first frame, holds a TextureView,
     * and sends one video_play event for its aid.
     */
    @Test
    fun theFirstVideoPlaysAndItsCoverHidesOnTheFirstFrame() {
        // The first video's URL is registered with a 600,000 ms length.
        val url = server.douyin.playUrls(server.baseUrl)[0]
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 1000))
        val fragment = openFeed()
        waitUntil("the first page selected") { fragment.selectedPosition == 0 }
        val page = fragment.page(0)
        // Checked before any frame is rendered; the cover must stay until the first frame.
        assertEquals("no frame yet", View.VISIBLE, page.findViewById<View>(R.id.feed_cover).visibility)
        waitUntil("the first frame") { page.findViewById<View>(R.id.feed_cover).visibility == View.GONE }
        assertEquals(PlayState.STATE_PLAYING, fragment.player().playState)
        assertTrue("the render view is in the page", page.findViewById<ViewGroup>(R.id.feed_page).getChildAt(0) is TextureView)
        // The first play consumes the held enter-play event.
        assertNull("the first play ends the enter_play event", PlayEventHolder.event)
        assertEquals(fragment.viewModel.listData.value!![0].aweme.aid, events().single { it.first == "video_play" }.second.getString("group_id"))
    }

    /**
     * Load-mores at positions 8, 18 and 28 grow the list from 10 to 20 to 30, and the third adds
     * nothing. The watched page must keep playing with its cover hidden each time.
     */
    @Test
    fun aLoadMoreLeavesTheWatchedVideoPlayingUpToTheLastEmptyPage() {
        val fragment = openPlaying()
        for ((position, size) in listOf(8 to 20, 18 to 30, 28 to 30)) {
            swipeTo(fragment, position)
            waitUntil("the load more at $position") { fragment.viewModel.listStateData.value!!.fetchMoreType == FetchMoreType.LOAD_MORE_SUCCESS }
            // 500 ms for the list update to settle before checking that the watched page was left
            // alone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(size, fragment.viewModel.listData.value!!.size)
            assertEquals(PlayState.STATE_PLAYING, fragment.player().playState)
            assertEquals(View.GONE, fragment.page(position).findViewById<View>(R.id.feed_cover).visibility)
        }
        // Index 10 holds video 11, the first of the second page, so the pages keep their order.
        assertEquals("7000000000000000011", fragment.viewModel.listData.value!![10].aweme.aid)
        val last = fragment.viewModel.listStateData.value!!
        assertFalse(last.hasMore)
        // After a load-more with hasMore false, reaching the last item must not start a request,
        // so the state object stays the same.
        swipeTo(fragment, 29)
        assertSame("no page is asked for after the last", last, fragment.viewModel.listStateData.value)
    }

    /**
     * Stopping the activity pauses playback and restarting resumes it, but after a tap has paused
     * it the same round trip leaves it paused.
     */
    @Test
    fun theFeedPausesUnderAnotherScreenAndPlaysOnReturnUnlessTheUserPausedIt() {
        val fragment = openPlaying()
        feedScreen.pause().stop()
        assertEquals(PlayState.STATE_PAUSED, fragment.player().playState)
        feedScreen.restart().start().resume()
        assertEquals(PlayState.STATE_PLAYING, fragment.player().playState)
        touch(fragment.page(0).findViewById(R.id.item_gesture_fl), 0, 50)
        feedScreen.pause().stop().restart().start().resume()
        assertEquals(PlayState.STATE_PAUSED, fragment.player().playState)
    }

    /**
     * A horizontal drag 10 px above the bottom edge, starting a quarter of the way across, moves
     * the seek bar and seeks the player.
     */
    @Test
    fun aDragInTheBottomStripSeeksThePlayer() {
        val fragment = openPlaying()
        val root = fragment.requireView()
        drag(root, root.width / 4f, root.height - 10f, root.height - 10f)
        shadowOf(Looper.getMainLooper()).idle()
        val seekBar = fragment.seekBar
        // The expected position is 600,000 ms × progress / max; the player may be up to 1,000 ms
        // past it.
        val target = 600_000L * seekBar.progress / seekBar.max
        assertTrue("the bar moved", seekBar.progress > 0)
        assertTrue(fragment.player().player.currentPosition in target..target + 1000)
    }

    /**
     * Leaving the first page reports one play_time event for its aid, of at least the 300 ms
     * slept, and a stay_page time no shorter than that.
     */
    @Test
    fun leavingAPageReportsItsPlayAndStayTime() {
        val fragment = openPlaying()
        val first = fragment.viewModel.listData.value!![0].aweme.aid
        Thread.sleep(300)
        swipeTo(fragment, 2)
        val played = events().single { it.first == "play_time" }.second
        assertEquals(first, played.getString("group_id"))
        assertTrue(played.getLong("duration") >= 300)
        assertTrue(events().single { it.first == "stay_page" }.second.getLong("stay_time") >= played.getLong("duration"))
    }

    /**
     * A downward pull on the refresh layout starts the loading animation, loads a new list, and
     * returns to page 0 playing.
     */
    @Test
    fun aPullRefreshesThroughTheDoubleBallLayout() {
        val fragment = openPlaying()
        val shown = fragment.viewModel.listData.value!!
        val refresh = fragment.refreshLayout
        drag(refresh, 100f, 50f, 400f)
        assertTrue((refresh.refreshStateListener as MainLoadingAnimationController).animator!!.isStarted)
        // Robolectric runs the spinner's animation to its end but never tells the view, as a device's drawing does.
        val spinner = refresh.getChildAt(1)
        waitUntil("the spinner in place") { spinner.animation == null }
        // onAnimationEnd is protected on View, so it is called through reflection to let the
        // refresh go on.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // !== compares identity, so the check holds only once a new list object has been posted.
        waitUntil("the new list") { fragment.viewModel.listData.value !== shown && !refresh.isRefreshing }
        waitUntil("the first page again") { fragment.selectedPosition == 0 && fragment.player().playState == PlayState.STATE_PLAYING }
    }

    /**
     * Collects the shown TextViews depth first; isShown also requires every ancestor to be
     * visible, so hidden branches add nothing.
     */
    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.takeIf { it.isShown })

    /**
     * The page's overlay shows the author's name and the description, and each tap on the
     * description toggles maxLines between unlimited and 2.
     */
    @Test
    fun aVideoPageShowsItsAuthorAndItsDescriptionWhichATapUnfolds() {
        val fragment = openPlaying()
        val shown = fragment.page(0).findViewById<View>(R.id.aos_feed_overlay).texts().associateBy { it.text.toString() }
        assertTrue(shown.keys.containsAll(listOf("@作者1", "视频 1")))
        val desc = shown.getValue("视频 1")
        desc.performClick()
        assertEquals(Int.MAX_VALUE, desc.maxLines)
        desc.performClick()
        assertEquals(2, desc.maxLines)
    }

    /**
     * Starting logged out, the collect button, child 3 of the right bar, logs in, collects, and
     * then cancels, reporting favourite_video and then cancel_favourite_video.
     */
    @Test
    fun theRightBarCollectsAfterALoginThenUncollects() {
        ServiceLocator.instance.get(ILoginService::class.java).logout(app)
        val fragment = openPlaying()
        val collect = fragment.page(0).findViewById<ViewGroup>(R.id.aos_feed_right_bar).getChildAt(3) as ViewGroup
        val count = collect.getChildAt(1) as TextView
        collect.performClick()
        allowDouyinLogin(fragment.requireActivity())
        waitUntil("the collect") { count.text.toString() == "1" }
        SystemClock.sleep(600)
        collect.performClick()
        waitUntil("the uncollect") { count.text.toString() == "0" }
        assertEquals(listOf("favourite_video", "cancel_favourite_video"), events().map { it.first }.filter { it.endsWith("favourite_video") })
    }

    /**
     * Starting logged out, the follow badge, child 1 of the right bar, logs in and follows,
     * showing a check mark and scaling the avatar (child 0) to 1.2. A second click unfollows, and
     * the events are follow and follow_cancel.
     */
    @Test
    fun theAvatarsButtonFollowsTheAuthorAfterALoginThenUnfollows() {
        ServiceLocator.instance.get(ILoginService::class.java).logout(app)
        val fragment = openPlaying()
        val bar = fragment.page(0).findViewById<ViewGroup>(R.id.aos_feed_right_bar)
        val follow = bar.getChildAt(1) as TextView
        assertEquals("+", follow.text.toString())
        follow.performClick()
        allowDouyinLogin(fragment.requireActivity())
        waitUntil("the follow") { follow.text.toString() == "✓" }
        assertEquals(1.2f, bar.getChildAt(0).scaleX)
        follow.performClick()
        waitUntil("the unfollow") { follow.text.toString() == "+" }
        assertEquals(listOf("follow", "follow_cancel"), events().map { it.first }.filter { it.startsWith("follow") })
    }

    /**
     * The like count, child 2 of the right bar, goes to 1 on a click. Neither a later double tap
     * nor a later click moves it off 1, and only one like event with position from_click is sent.
     */
    @Test
    fun theLikeCountLikesOnceWhetherTappedOrDoubleTapped() {
        val fragment = openPlaying()
        val page = fragment.page(0)
        val likes = page.findViewById<ViewGroup>(R.id.aos_feed_right_bar).getChildAt(2) as TextView
        assertEquals("0", likes.text.toString())
        likes.performClick()
        assertEquals("1", likes.text.toString())
        touch(page.findViewById(R.id.item_gesture_fl), 0, 50, 100, 150)
        likes.performClick()
        assertEquals("1", likes.text.toString())
        assertEquals(listOf("from_click"), events().filter { it.first == "like" }.map { it.second.getString("position") })
    }

    /**
     * The avatar opens the author's profile with ten works. Clicking the fifth cell opens the
     * profile feed at that work, which then plays.
     */
    @Test
    fun theAvatarOpensTheAuthorsProfileWhoseWorksCellOpensTheirFeedAtThatVideo() {
        val fragment = openPlaying()
        fragment.page(0).findViewById<ViewGroup>(R.id.aos_feed_right_bar).getChildAt(0).performClick()
        val profile = Robolectric.buildActivity(AosUserProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("author-1", profile.works.userId)
        waitUntil("the works") { profile.worksGrid.adapter!!.itemCount == 10 }
        profile.worksGrid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        profile.worksGrid.layout(0, 0, 1080, 1920)
        // Video 13, which the feed's first page did not preload.
        profile.worksGrid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AosUserProfileFeedActivity::class.java.name, opened.component!!.className)
        val feed = Robolectric.buildActivity(AosUserProfileFeedActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val profileFeed = feed.supportFragmentManager.findFragmentByTag("profile_feed") as AosUserProfileFeedFragment
        // The profile feed's current item is the aid of works position 4.
        assertEquals(profile.works.listState.value!!.items[4].aweme.aid, profileFeed.viewModel.currentFeed!!.aweme.aid)
        waitUntil("the work playing") { profileFeed.viewModel.playerHelper.getListNullablePlayer().playState == PlayState.STATE_PLAYING }
    }

    /**
     * Sharing starts a chooser wrapping an intent whose text ends with the aid, and sends
     * click_share with that aid.
     */
    @Test
    fun theRightBarSharesTheVideosLink() {
        val fragment = openPlaying()
        fragment.page(0).findViewById<View>(R.id.share_container).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val aid = fragment.viewModel.listData.value!![0].aweme.aid
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(aid!!))
        assertEquals(aid, events().single { it.first == "click_share" }.second.getString("group_id"))
    }

    /**
     * On the gesture layer, a tap pauses and a double tap likes with position
     * from_double_click_video. A repeat double tap adds no like, and a 700 ms press shows the
     * dislike tip toast.
     */
    @Test
    fun videoPageTapsPauseDoubleTapsLikeAndLongPressesTellTheUser() {
        val fragment = openPlaying()
        val page = fragment.page(0)
        val gestures = page.findViewById<View>(R.id.item_gesture_fl)
        touch(gestures, 0, 50)
        assertEquals(PlayState.STATE_PAUSED, fragment.viewModel.playerHelper.getListNullablePlayer().playState)

        touch(gestures, 0, 50, 100, 150)
        val likes = events().filter { it.first == "like" }
        assertEquals(1, likes.size)
        assertEquals("from_double_click_video", likes[0].second.getString("position"))
        touch(gestures, 0, 50, 100, 150)
        assertEquals("a liked video is liked once", 1, events().count { it.first == "like" })

        touch(gestures, 0, 700)
        assertEquals(app.getString(R.string.aos_dislike_decrease_recommend_tip), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Replacing the list with a live item and an ad gives each its own holder type. A tap on the
     * live page reports the room's anchor_id.
     */
    @Test
    fun liveAndAdItemsGetTheirOwnPagesAndGestures() {
        val fragment = openFeed()
        waitUntil("the first page") { fragment.viewModel.listData.value!!.isNotEmpty() }
        val live = FeedItemData(Aweme("live-1", cellRoom = CellRoom("room-9", "{}")))
        val ad = FeedItemData(Aweme("ad-1", awemeType = FeedFilter.AWEME_TYPE_AD))
        fragment.viewModel.listData.value = listOf(live, ad)
        waitUntil("the live page") { fragment.selectedPosition == 0 }
        val livePage = fragment.pager.findViewHolderForAdapterPosition(0) as LiveFeedViewHolder
        val livePreview = (livePage.itemView as ViewGroup).getChildAt(0) as LivePreview
        assertTrue(livePreview.isPlayingVideo())
        touch(livePage.itemView.findViewById(R.id.item_gesture_fl), 0, 50)
        assertEquals("room-9", events().single { it.first == "livesdk_rec_live_play" }.second.getString("anchor_id"))
        assertTrue(layout(fragment, 1) is VideoFitContainerAdViewHolder)

        // A separate ad holder built by hand over a FitContainerAd that counts gestures, so a tap,
        // a double tap and a long press each reach it once.
        val itemView = LayoutInflater.from(fragment.requireContext()).inflate(VideoFitContainerAdViewHolder.layoutRes, null)
        val params = FeedGroupParameters(itemView, fragment.pager, fragment.viewModel, fragment.activity, fragment,
            PassthroughImpressionHelper(), FeedLayoutConfig(), { 0 })
        val fitAd = FitContainerAd()
        val adPage = VideoFitContainerAdViewHolder(params, fitAd)
        adPage.onBind(ad, 0)
        val gestures = itemView.findViewById<View>(R.id.item_gesture_fl)
        touch(gestures, 0, 50)
        touch(gestures, 0, 50, 100, 150)
        touch(gestures, 0, 700)
        assertEquals(listOf(1, 1, 1), listOf(fitAd.clicks, fitAd.doubleTaps, fitAd.longPresses))
    }

    /**
     * An aid preloaded in the cache opens first without a refresh request, and enterAid is then
     * cleared. An aid that is not found is marked filtered and toasted.
     */
    @Test
    fun aPreloadedEntryVideoOpensWithoutAFetchAndAFilteredOneIsToldOf() {
        val aid = "7000000000000000005"
        // The entry stays valid for 60 s; the cast to CacheEntry<Any> is unchecked.
        PreloadRegistry.cachePool.put(aid, CacheEntry(Aweme(aid, video = Video(PlayAddress(720, 1280, listOf("http://video.example/5.mp4")))), System.currentTimeMillis() + 60_000) as CacheEntry<Any>)
        val fragment = openFeed(FeedPageConfig(enterAid = aid))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(aid, fragment.viewModel.listData.value!![0].aweme.aid)
        assertNull(fragment.viewModel.enterAid)
        // Only load-more requests may appear; any other pull type would mean the first page was
        // fetched.
        assertTrue("only the pages after it are fetched", events().none {
            it.first == "ao_feed_request_result" && it.second.optInt("pull_type") != AosFeedPullType.LOAD_MORE.pullType
        })

        val other = openFeed(FeedPageConfig(enterAid = "missing"))
        waitUntil("the feed") { other.viewModel.listData.value!!.isNotEmpty() }
        assertTrue(other.viewModel.enterAidFiltered)
        assertEquals(app.getString(R.string.aos_enter_video_aid_been_filtered_tip), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Claims every back press, so once it is in the fragment manager the controller reports the
     * back press as handled.
     */
    class BackHandler : AosBaseFragment() {
        override fun onBackPressed() = true
    }

    /**
     * Covers the controller's back press handling, autoLogin with and without a saved token,
     * logout, the small card opening the feed after its video is preloaded, and recycle clearing
     * the service locator.
     */
    @Test
    fun controllerFragmentsBackPressLoginCardsAndRecycle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = AosControllerImpl.createHomeFeedFragment(activity.supportFragmentManager, "home", FeedsHomePageConfig()) as Fragment
        AosControllerImpl.showFragment(activity.supportFragmentManager, android.R.id.content, home, "home")
        shadowOf(Looper.getMainLooper()).idle()
        // With only the home feed fragment present, nothing handles the back press.
        assertFalse(AosControllerImpl.onBackPressed(activity))
        activity.supportFragmentManager.beginTransaction().add(BackHandler(), "back").commitNow()
        assertTrue(AosControllerImpl.onBackPressed(activity))

        var result: String? = null
        val callback = object : AutoLoginCallback {
            override fun onSuccess() { result = "ok" }
            override fun onError(errorMsg: String?) { result = errorMsg }
        }
        // Without a saved host token, autoLogin reports the error message "no host token".
        AosControllerImpl.autoLogin(app, callback)
        assertEquals("no host token", result)
        // The token's access and refresh expiries lie one and two hours ahead.
        DouyinAuthManager.saveToken(Token("token-1", "open-1", System.currentTimeMillis() + 3_600_000, System.currentTimeMillis() + 7_200_000))
        AosControllerImpl.autoLogin(app, callback)
        assertEquals("ok", result)
        assertTrue(AosControllerImpl.loginService.isLogin(app))
        AosControllerImpl.logout(app)
        assertFalse(AosControllerImpl.loginService.isLogin(app))

        // The card preloads its video into the cache pool before a click opens the home feed.
        val card = AosControllerImpl.getSmallVideoCardView(AosSmallVideoCardConfig(app, "7000000000000000003", "看视频")).getView() as TextView
        waitUntil("the card's video preloaded") { PreloadRegistry.cachePool.get("7000000000000000003")?.isValid() == true }
        card.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AosHomeFeedActivity::class.java.name, opened.component!!.className)

        // After recycle, asking the locator for the login service throws.
        AosControllerImpl.recycle()
        assertTrue(runCatching { ServiceLocator.instance.get(ILoginService::class.java) }.isFailure)
    }

    /**
     * A works view model loads one page of ten with cursor 10 and no more pages. A click on a
     * masked cell reports the history mask and opens the profile feed at it, and a likes cell
     * click records a pending Likes profile at its position.
     */
    @Test
    fun profileWorksPageFromTheServerAndAClickOpensTheirFeedAtTheVideo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val works = UserProfileWorksFragmentViewModel("author-1")
        var loaded = 0
        works.loadMore(object : FeedLoadMoreCallback<FeedItemData> {
            override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) { loaded = list.size }
            override fun onFail(e: Exception) {}
        })
        waitUntil("the works") { loaded == 10 }
        assertEquals(10L, works.cursor)
        assertFalse(works.hasMore)
        val items = works.listState.value!!.items
        assertEquals(listOf(1, 4, 7), items.take(3).map { it.aweme.aid!!.takeLast(1).toInt() })

        // Marking item 2 as the history mask aid is what makes its click send
        // play_history_mask_click.
        works.historyMaskAid = items[2].aweme.aid
        val cell = UserProfileWorkViewHolder(View(activity), WorkViewParams(works, { "profile" }, activity))
        WorkClickListener(cell, items[2]).onClick(cell.itemView)
        assertTrue(events().any { it.first == "play_history_mask_click" })
        val intent = shadowOf(activity).nextStartedActivity
        val feed = Robolectric.buildActivity(AosUserProfileFeedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = feed.supportFragmentManager.findFragmentByTag("profile_feed") as AosUserProfileFeedFragment
        assertEquals(items[2].aweme.aid, fragment.viewModel.currentFeed!!.aweme.aid)
        assertEquals(10, fragment.viewModel.listData.value!!.size)

        // The likes view model is given the same items directly, without a load.
        val likes = UserProfileLikesFragmentViewModel("author-2").apply { listState.value = ListState(items) }
        val likesCell = LikesViewHolder(View(activity), FrameLayout(activity), activity, likes, activity)
        ProfileLikesClickListener(ProfileLikesViewModelHolder(likesCell), items[1]).onClick(likesCell.itemView)
        assertEquals(ProfileType.Kind.Likes, ProfileType.pending!!.kind)
        assertEquals(1, ProfileType.pending!!.position)
        assertEquals(AosUserProfileFeedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A page outside any mix shows no mix bar, while page 2 shows one. Its tap lists six mix
     * videos, and row 2 opens the profile feed at video 13.
     */
    @Test
    fun aMixVideoShowsItsBarWhoseTapListsTheMixWhoseRowOpensTheFeedAtThatVideo() {
        val fragment = openPlaying()
        assertFalse("a video in no mix shows no bar", fragment.page(0).findViewById<ViewGroup>(R.id.aos_feed_bottom_bar).getChildAt(0).isShown)
        val bar = layout(fragment, 2).itemView.findViewById<ViewGroup>(R.id.aos_feed_bottom_bar).getChildAt(0)
        assertEquals(listOf("合集 · ", "旅行日记"), bar.texts().map { it.text.toString() })
        bar.performClick()
        val mix = ShadowDialog.getLatestDialog() as MixListDialog
        waitUntil("the mix's videos") { mix.items.size == 6 }
        assertEquals(listOf("视频 3", "视频 4", "视频 13", "视频 14", "视频 23", "视频 24"), mix.items.map { it.aweme.desc })
        mix.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        mix.list.layout(0, 0, 1080, 1920)
        mix.list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val feed = Robolectric.buildActivity(AosUserProfileFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val profileFeed = feed.supportFragmentManager.findFragmentByTag("profile_feed") as AosUserProfileFeedFragment
        assertEquals("7000000000000000013", profileFeed.viewModel.currentFeed!!.aweme.aid)
    }

    @Test
    fun aVideoThatSellsAProductShowsItsCardAndOneThatSellsNoneShowsNone() {
        val fragment = openPlaying()
        // Page 5 is laid out directly, since it is not the selected page.
        val page = layout(fragment, 5)
        val overlay = page.itemView.findViewById<View>(R.id.aos_feed_overlay)
        assertTrue(overlay.texts().map { it.text.toString() }.containsAll(listOf("限时秒...", "好物 6 号 轻薄...")))
        // The page bound again to a video without a product, as a recycled page is.
        page.onBind(fragment.viewModel.listData.value!![4], 0)
        // After rebinding with item 4, no product card text is left in the overlay.
        assertFalse(overlay.texts().any { it.text.toString() == "限时秒..." })
    }

    /**
     * The photo post on page 1 shows three images and moves from image 0 to 1 after 3,500 ms, then
     * to 2 after 3,000 ms more.
     */
    @Test
    fun aPhotoPostsPageShowsItsImagesInTurn() {
        val fragment = openPlaying()
        swipeTo(fragment, 1)
        val page = fragment.pager.findViewHolderForAdapterPosition(1) as PhotoFeedViewHolder
        assertEquals(3, page.gallery.childCount)
        assertEquals(0, page.gallery.currentPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, page.gallery.currentPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(2, page.gallery.currentPosition)
    }
}
