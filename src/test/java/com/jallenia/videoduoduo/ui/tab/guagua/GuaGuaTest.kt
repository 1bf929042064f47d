/*
 * Tests the scratch-card tab and GuaGuaDetailActivity against a fresh backend. card() builds the
 * detail Intent for card id 1 with a prize text, a big-prize amount and an extraRewardInterval
 * that can be left out, and open() starts the screen from it. scratchAll() drags a touch across
 * the top layer. After that, the server credits the won gold and a GuaCardsUpdateEvent is posted.
 */
package com.jallenia.videoduoduo.ui.tab.guagua

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.event.GuaCardsUpdateEvent
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.showWindow
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuaGuaTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun newUser() {
        server = startBackend()
        token = loginAgreedUser()
    }

    @After
    fun stop() = server.stop()

    /** Counts the GuaCardsUpdateEvents posted. */
    class CardUpdates {
        var count = 0

        @Subscribe
        fun onCardsUpdated(event: GuaCardsUpdateEvent) {
            count++
        }
    }

    /**
     * A null interval leaves the extra out entirely, while an empty list puts the extra with no
     * elements. The last test relies on the two failing with different exceptions.
     */
    private fun card(sceneType: Int = 0, interval: ArrayList<Int>? = arrayListOf(100, 500)) =
        Intent(RuntimeEnvironment.getApplication(), GuaGuaDetailActivity::class.java)
            .putExtra("id", "1").putExtra("sceneType", sceneType).putExtra("prize", "最高10000金币").putExtra("bigPrizeGoldNum", 10000)
            .also { if (interval != null) it.putIntegerArrayListExtra("extraRewardInterval", interval) }

    private fun open(intent: Intent = card()) = Robolectric.buildActivity(GuaGuaDetailActivity::class.java, intent).setup().get()

    /** Drags a finger across the whole view, row by row. */
    private fun View.scratchAll() {
        // Every event shares one time. The gesture is a down followed by moves in 10 px steps,
        // left to right along each row and rows top to bottom. For example, a 100 by 50 view gets
        // 6 rows of 11 moves.
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        for (y in 0..height step 10) for (x in 0..width step 10) {
            dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
        }
    }

    @Test
    fun theTabListsTheCardsAndOpensOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 1)
        val tab = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().tabFragments[1] as GuaGuaFragment
        val cards = tab.mDataBinding.rvCards
        // The adapter holds one item besides the daily cards. Position 0 carries the intro, and
        // the cards start at position 1.
        waitUntil("the cards") { cards.adapter!!.itemCount == 1 + BackendServer.CARDS_A_DAY }
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt
        // would return null without these calls.
        cards.measure(0, 0)
        cards.layout(0, 0, 1000, 2000)
        cards.getChildAt(0).findViewById<View>(R.id.tv_intro).performClick()
        dialogWith(R.id.iv_close).click(R.id.iv_close)

        cards.getChildAt(1).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GuaGuaDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("id"))
        assertEquals(listOf(100, 500), started.getIntegerArrayListExtra("extraRewardInterval"))
    }

    @Test
    fun aScratchedCardPaysItsGoldOnceAfterTheVideo() {
        val updates = CardUpdates().also { EventBus.getDefault().register(it) }
        val screen = open()
        val binding = screen.mDataBinding
        assertEquals("最高10000金币", binding.tvPrize.text.toString())
        // The shown amount lies in [100, 500), the interval passed as extraRewardInterval.
        assertTrue(binding.tvPrizeAmount.text.toString().toInt() in 100 until 500)
        assertNotNull(binding.ivScratch6.drawable)
        assertEquals("the banner", 1, binding.adContainer.childCount)

        binding.scratchCardTop.scratchAll()
        val result = dialogWith(R.id.tv_gold)
        // Strips the plus sign and the gold suffix to get the number. It must equal the user's
        // whole server total, as this user had no points before.
        val won = result.findViewById<TextView>(R.id.tv_gold).text.toString().removePrefix("+").removeSuffix("金币").toInt()
        assertEquals(won, server.user(token)!!.point)
        assertEquals(1, updates.count)
        EventBus.getDefault().unregister(updates)
        result.click(R.id.tv_confirm)
        waitUntil("the card to close") { screen.isFinishing }

        // A second claim for card 1 through the API is refused by the server.
        val again = runBlocking { execute { getApi().receiveGuaGuaReward(hashMapOf("id" to "1", "answerStatus" to "0")) } }
        assertEquals("这张刮刮卡已刮过", (again as Result.Failure).errorMsg)
    }

    @Test
    fun aCardWithoutABigPrizeNeverShowsItsThreeSymbols() {
        // The layout is random, so 20 openings give the rule several chances to fail. With
        // bigPrizeGoldNum 0, at most two of the six symbols may be img_guagua_0.
        repeat(20) {
            val binding = open(card().putExtra("bigPrizeGoldNum", 0)).mDataBinding
            val symbols = listOf(binding.ivScratch1, binding.ivScratch2, binding.ivScratch3, binding.ivScratch4, binding.ivScratch5, binding.ivScratch6)
            assertTrue(symbols.count { shadowOf(it.drawable).createdFromResId == R.mipmap.img_guagua_0 } <= 2)
        }
    }

    @Test
    fun anAutoCardHidesItsTopLayerAndPlaysTheAnimation() {
        val card = open(card(sceneType = 1))
        val binding = card.mDataBinding
        // The auto animation is checked only after the window reports that it shows.
        card.showWindow()
        assertEquals(View.GONE, binding.scratchCardTop.visibility)
        assertEquals(View.VISIBLE, binding.lavGuaguaAuto.visibility)
        waitUntil("the animation played") { binding.lavGuaguaAuto.composition != null && binding.lavGuaguaAuto.progress > 0f }
    }

    @Test
    fun backShowsTheGuideAndTheInterceptDialog() {
        val screen = open()
        // The back press shows the guide and a dialog whose confirm keeps the screen open.
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        assertEquals(View.VISIBLE, screen.mDataBinding.llGuide.visibility)
        dialogWith(R.id.tv_confirm).click(R.id.tv_confirm)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aMissingOrEmptyExtraRewardIntervalStopsTheCard() {
        // The error may arrive wrapped, so the cause chain is walked. A missing interval must lead
        // to a NullPointerException, and an empty one to an IndexOutOfBoundsException.
        assertTrue(generateSequence(assertThrows(Throwable::class.java) { open(card(interval = null)) }) { it.cause }
            .any { it is NullPointerException })
        assertTrue(generateSequence(assertThrows(Throwable::class.java) { open(card(interval = arrayListOf())) }) { it.cause }
            .any { it is IndexOutOfBoundsException })
    }
}
