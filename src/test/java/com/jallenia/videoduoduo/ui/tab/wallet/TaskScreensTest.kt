/*
 * Drives the medal hall, news and novel screens under Robolectric against a local backend that
 * each test starts and stops. Each test begins with a logged-in user who has already signed today.
 * It then builds a screen, waits for its asynchronous data and clicks through the UI. Finally it
 * checks both the views and the backend's record of the user. When a test needs a given stored
 * state, it seeds MMKV keys before the screen opens and later reads back what the screen wrote.
 */
package com.jallenia.videoduoduo.ui.tab.wallet

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.MedalActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.NewsActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.NovelActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.WalletFragment
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DateUtil

@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun userWhoSignedInToday() {
        // A fresh backend per test makes points, medals and task counts start over; stop() shuts
        // it down after each test.
        server = startBackend()
        token = loginAgreedUser()
        // Signing goes straight through the API rather than the UI, so every screen opens on a
        // user who has already signed today.
        runBlocking { execute { getApi().doSign() } }
    }

    @After
    fun stop() = server.stop()

    private fun RecyclerView.cell(position: Int): View {
        // Robolectric does not lay views out by itself, so the list is measured and laid out in a
        // 1000 by 1000 box first; without that, getChildAt has no children to return. The position
        // is a child index, so it matches an adapter position only while the first row sits at the
        // top.
        measure(0, 0)
        layout(0, 0, 1000, 1000)
        return getChildAt(position)
    }

    @Test
    fun aDueMedalIsReceivedOnceThroughTheRewardAd() {
        val opened = System.currentTimeMillis()
        val medal = Robolectric.buildActivity(MedalActivity::class.java).setup().get()
        // Building the medal hall must have shown an interstitial, which stamps
        // lastInterstitialTime at or after the moment recorded just before.
        assertTrue("the interstitial", DateUtil.lastInterstitialTime >= opened)
        val today = medal.mDataBinding.rvToday
        waitUntil("the medals") { today.adapter!!.itemCount == 3 && medal.mDataBinding.rvNewUser.adapter!!.itemCount == 3 }
        val state = today.cell(0).findViewById<TextView>(R.id.tv_medal_state)
        assertEquals("领取", state.text.toString())
        assertEquals("未达成", today.cell(1).findViewById<TextView>(R.id.tv_medal_state).text.toString())

        state.performClick()
        val gold = dialogWith(R.id.tv_get_gold)
        assertEquals("- 恭喜获得800个金币 -", gold.findViewById<TextView>(R.id.tv_get_gold).text.toString())
        assertEquals("已领取", today.cell(0).findViewById<TextView>(R.id.tv_medal_state).text.toString())
        // 1800 is the starting balance of 1000 plus the 800 gold named in the dialog, read from
        // the backend rather than the screen.
        assertEquals(1800, server.user(token)!!.point)

        // A second request for the same medal, sent outside the UI, must fail with the backend's
        // already-received message, so the reward is paid once.
        val again = runBlocking { execute { getApi().receiveMedal(hashMapOf("medalClassType" to "1", "number" to "1")) } }
        assertEquals("勋章奖励已领取", (again as Result.Failure).errorMsg)
    }

    @Test
    fun aNewDayResetsTheNewsReadingTime() {
        // Putting the last daily init 24 hours back makes this open count as a new day, so the
        // seeded 5 must be reset to 0.
        MMKVUtil.put("last_init_watch_news_data_time", System.currentTimeMillis() - 24 * 3600_000L)
        MMKVUtil.put("today_watch_news_duration", 5)
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        assertEquals(0, MMKVUtil.get("today_watch_news_duration", -1))
        assertEquals("看新闻", news.findViewById<TextView>(R.id.tv_title).text.toString())
        news.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(news.isFinishing)
        // The first open stamped today's init time, so a second open on the same day leaves the
        // re-seeded 5 alone.
        MMKVUtil.put("today_watch_news_duration", 5)
        Robolectric.buildActivity(NewsActivity::class.java).setup()
        assertEquals("a second open the same day keeps the time", 5, MMKVUtil.get("today_watch_news_duration", -1))
    }

    @Test
    fun aNovelPageReadMovesTheWalletsNovelTask() {
        // EXTRA_INDEX 2 opens MainActivity on the wallet tab, whose view model must hold the task
        // center before the novel page is turned, so the update has a list to change.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2)
        val wallet = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().tabFragments[2] as WalletFragment
        waitUntil("the tasks") { wallet.mViewModel.taskCenter.value != null }

        val novel = Robolectric.buildActivity(NovelActivity::class.java).setup().get()
        // The reading page arrives later as a fragment, so the wait lasts until the container has
        // a child.
        waitUntil("the page") { novel.findViewById<View>(R.id.fragment_container).let { it is android.view.ViewGroup && it.childCount > 0 } }
        val next = novel.window.decorView.findViewsWithText("下一页")
        next.performClick()
        // Turning one page raises the daily task of type 5 in the already-open wallet's view model
        // to 1.
        assertEquals(1, wallet.mViewModel.taskCenter.value!!.pointDailyTaskList.first { it.type == 5 }.completeNumber)
    }

    /**
     * Overloads View.findViewsWithText to return the first match as a Button; first() throws if no
     * view carries the text, and the cast fails if the match is another view type.
     */
    private fun View.findViewsWithText(text: String): Button {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first() as Button
    }
}
