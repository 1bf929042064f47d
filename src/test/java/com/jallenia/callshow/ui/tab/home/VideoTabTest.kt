/*
 * Robolectric tests drive MainActivity against a BackendServer that is started before each test
 * and stopped after it. Setup signs in a user, runs doSign through execute and clears the stored
 * feed page. feed() builds the activity and waits for the recommended tab's single TikTokFragment
 * to hold videos. The main looper runs on Robolectric's clock, so idle() lets minutes pass without
 * real waiting. The tests cover paging, refresh, resuming a stored page, pausing on a tab switch,
 * minute events and the server's daily package limit.
 */
package com.jallenia.callshow.ui.tab.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssf.prizemoney.R
import com.jallenia.callshow.bean.VideoBean
import com.jallenia.callshow.ui.tab.home.ui.RecommendVideoFragment
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    /** A signed-in user, so the feed opens without the sign-in dialog. */
    @Before
    fun userAndPlayableVideos() {
        server = startBackend()
        token = loginAgreedUser()
        runBlocking { execute { getApi().doSign() } }
        // Without this, a page stored by an earlier test would change which video comes first.
        MMKVUtil.delete("recommend_video_page_data")
    }

    @After
    fun stop() = server.stop()

    /**
     * Set only by feed(), so a test must call feed() before reading it.
     */
    private lateinit var main: MainActivity

    private fun feed(): TikTokFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.tabFragments[0] as RecommendVideoFragment
        // single() throws if the tab holds no child fragment or more than one.
        val feed = tab.childFragmentManager.fragments.single() as TikTokFragment
        waitUntil("the feed") { feed.videos().isNotEmpty() }
        return feed
    }

    @Suppress("UNCHECKED_CAST")
    private fun TikTokFragment.videos() = (requireView() as RecyclerView).adapter!!.let { (it as BaseQuickAdapter<VideoBean, *>).data }

    /**
     * Runs every main-looper task due within the given seconds and moves the clock forward by that
     * much.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theFeedLoadsMoreAtTheEndAndARefreshReplacesIt() {
        val feed = feed()
        assertEquals("推荐视频 1", feed.videos().first().title)
        // The stored value is the page number, a colon and a time in milliseconds, the same form
        // the same-day test writes.
        assertTrue((MMKVUtil.get("recommend_video_page_data", "") as String).startsWith("1:"))
        val list = feed.requireView() as RecyclerView
        // Position 4 is the last of the first page's five videos; playing it should load the next
        // five, giving 10.
        list.scrollToPosition(4)
        idle(1)
        feed.play(4)
        waitUntil("the next page") { feed.videos().size == 10 }

        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The layout offers no getter for its listener, so it is read by reflection and called
        // directly in place of a swipe.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        refresh.isRefreshing = true
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the refresh") { feed.videos().size == 5 }
        // Pages 1 and 2 held videos 1 to 10, so the refresh brings page 3, starting at 11.
        assertEquals("推荐视频 11", feed.videos().first().title)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theSameDayTheFeedGoesOnFromTheStoredPage() {
        // The current time keeps the stored page within today; page 3 covers videos 11 to 15, so
        // the feed goes on at 16.
        MMKVUtil.put("recommend_video_page_data", "3:${System.currentTimeMillis()}")
        assertEquals("推荐视频 16", feed().videos().first().title)
    }

    @Test
    fun theVideoOnScreenPlaysAndLeavingTheTabPausesIt() {
        // The first video takes a minute to prepare, and the tab is left before it is ready.
        val first = DataSource.toDataSource(server.baseUrl + "video/1.mp4")
        // A 600-second video whose preparation takes 60 seconds, so it is still preparing when the
        // tab is left.
        ShadowMediaPlayer.addMediaInfo(first, ShadowMediaPlayer.MediaInfo(600_000, 60_000))
        val feed = feed()
        main.switchTab(2)
        // 61 seconds lets the preparation finish while another tab is showing.
        idle(61)
        assertTrue("left while it prepares, it does not play hidden", feed.isVideoPaused())
        // With no delay, the video prepares at once when the tab returns.
        ShadowMediaPlayer.addMediaInfo(first, ShadowMediaPlayer.MediaInfo(600_000, 0))
        main.switchTab(0)
        waitUntil("the video to play") { !feed.isVideoPaused() }
        main.switchTab(2)
        assertTrue(feed.isVideoPaused())
    }

    /** Counts the watched minutes posted. */
    class Minutes {
        var count = 0

        /**
         * EventBus needs a public subscriber method, and with no thread mode given it runs on the
         * posting thread.
         */
        @Subscribe
        fun onMinute(event: WatchVideoMinuteEvent) {
            count++
        }
    }

    @Test
    fun everyPlayedMinuteIsCountedAndADayStartsOnce() {
        // A start time a day old means a new day must begin when the feed opens.
        MMKVUtil.put("last_init_watch_video_data_time", System.currentTimeMillis() - 24 * 3600_000L)
        // Registered before the feed opens, so no minute posted while it plays is missed.
        val minutes = Minutes().also { EventBus.getDefault().register(it) }
        val feed = feed()
        waitUntil("the video to play") { !feed.isVideoPaused() }
        MMKVUtil.put("float_package_cool_down_time_a", 600L)
        // 121 seconds covers two whole minutes with one second to spare.
        idle(121)
        // Unregistered before the asserts, so a late event cannot change the count.
        EventBus.getDefault().unregister(minutes)
        assertEquals(2, minutes.count)
        assertEquals("the day's minutes count on", 3, MMKVUtil.get("today_watch_short_video_duration", 0))
        // Over the two played minutes the cool-down must fall by at least 120.
        assertTrue((MMKVUtil.get("float_package_cool_down_time_a", 0L) as Long) <= 600L - 120)
    }

    @Test
    fun aVideoPackagePastTheDailyLimitIsRefusedWithTheServersMessage() {
        // Gives the user today's full number of packages on the server.
        server.user(token)!!.apply {
            videoPackageDay = java.time.LocalDate.now()
            videoPackages = BackendServer.VIDEO_PACKAGES_A_DAY
        }
        MMKVUtil.delete("last_video_package_received_time")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A hand-posted minute event is expected to bring up the dialog holding tv_receive_gold.
        EventBus.getDefault().post(WatchVideoMinuteEvent())
        dialogWith(R.id.tv_receive_gold).click(R.id.tv_receive_gold)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "今日视频红包已领完" }
    }
}
