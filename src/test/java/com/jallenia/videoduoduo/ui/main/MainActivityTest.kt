/*
 * Drives MainActivity against a fresh backend, with a user who agreed to the policy and was
 * already shown the new-user package. The tests cover tabs, sign-in, packages, the start-up dialog
 * chain, the hot splash, use-time recording and the ad helpers. The test instance subscribes to
 * the default EventBus and collects sign, double-sign and float-video reward events into events,
 * which several tests poll through waitUntil. Rewards are checked on the server through point(),
 * and dialogs are found by a view id they hold, since the latest dialog changes as the chain
 * advances.
 */
package com.jallenia.videoduoduo.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.event.DoubleSignSuccessEvent
import com.jallenia.videoduoduo.event.ReceiveFloatVideoRewardEvent
import com.jallenia.videoduoduo.event.SignSuccessEvent
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.splash.FrontActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginUtil
import unnamed.RewardListener

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    private lateinit var token: String
    /**
     * The subscribers use the default thread mode, so events are appended on whatever thread
     * posted them. waitUntil then polls the list while the main looper runs.
     */
    private val events = mutableListOf<Any>()

    @Before
    fun loggedInUserWhoAgreed() {
        server = startBackend()
        token = loginAgreedUser()
        // Registers after loginAgreedUser, on the bus that startBackend has just created, so only
        // events from this test arrive here.
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    @Subscribe
    fun onSign(event: SignSuccessEvent) {
        events += event
    }

    @Subscribe
    fun onDoubleSign(event: DoubleSignSuccessEvent) {
        events += event
    }

    @Subscribe
    fun onFloatVideoReward(event: ReceiveFloatVideoRewardEvent) {
        events += event
    }

    /**
     * setup() runs create, start and resume and makes the activity visible. A null intent starts
     * MainActivity with no EXTRA_INDEX.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** The reward dialog's buttons work once its countdown ends. */
    private fun closeGold() {
        // Waits for isEnabled, because a click on a disabled close button is ignored and the gold
        // dialog would stay over the next step.
        val gold = dialogWith(R.id.tv_get_gold)
        waitUntil("the countdown") { gold.findViewById<View>(R.id.iv_close).isEnabled }
        gold.click(R.id.iv_close)
    }

    private fun point() = server.user(token)!!.point

    @Test
    fun tabBarAndExtraIndexSwitchTheTabs() {
        val controller = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2))
        val main = controller.get()
        // EXTRA_INDEX 2 selects the wallet tab at start. tabFragments follows the bar's order:
        // video at 0, guagua at 1, wallet at 2.
        assertTrue(main.tabFragments[2].isVisible && main.mDataBinding.tabWallet.isSelected)
        assertFalse(main.tabFragments[0].isVisible)

        main.mDataBinding.tabGuagua.performClick()
        assertTrue(main.tabFragments[1].isVisible && !main.tabFragments[2].isVisible)
        main.switchToVideoTab()
        assertTrue(main.tabFragments[0].isVisible && main.mDataBinding.tabVideo.isSelected)

        // A new intent to the running activity must switch tabs as well, not only the intent given
        // at creation.
        controller.newIntent(Intent().putExtra(MainActivity.EXTRA_INDEX, 2))
        assertTrue(main.tabFragments[2].isVisible)
    }

    @Test
    fun signInRewardsOnceADayAndItsDoubleGoesThroughARewardAd() {
        val main = start().get()
        // With no sign-in today, the start-up chain opens the sign dialog, and signing credits
        // 1000 points on the server at once.
        dialogWith(R.id.tv_sign).click(R.id.tv_sign)
        val gold = dialogWith(R.id.tv_get_gold)
        assertEquals("- 恭喜获得1000个金币 -", gold.findViewById<TextView>(R.id.tv_get_gold).text.toString())
        assertEquals(1000, point())
        assertTrue(events.any { it is SignSuccessEvent })

        // The double goes through a reward ad, so the second 1000 points arrive only after the ad
        // reports its reward. That is why the test waits for DoubleSignSuccessEvent before
        // checking 2000.
        gold.click(R.id.fl_start_double)
        waitUntil("the doubled reward") { events.any { it is DoubleSignSuccessEvent } }
        assertEquals(2000, point())
        closeGold()

        // Signing again on the same day must be refused with a toast, and the total stays at 2000.
        main.showSignDialog(null, false)
        dialogWith(R.id.tv_sign).click(R.id.tv_sign)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "今日已签到，明天再来吧" }
        assertEquals(2000, point())
    }

    @Test
    fun newUserPackageIsShownOnceAndItsSecretDoublesItOnce() {
        // Clears the shown flag that loginAgreedUser set, so this start offers the new-user
        // package again.
        MMKVUtil.delete("new_user_package_shown:" + LoginUtil.userId)
        start()
        dialogWith(R.id.iv_package).click(R.id.iv_open)
        dialogWith(R.id.tv_double_title).click(R.id.iv_open)
        // 6000 is the server total once the package and its doubling are both credited.
        waitUntil("the doubled package") { point() == 6000 }
        closeGold()
        dialogWith(R.id.tv_package_app).click(R.id.iv_open)
        dialogWith(R.id.tv_sign)

        // A second MainActivity in the same process must not offer the package again: across both
        // starts, exactly one package dialog without the double title may have been shown.
        start()
        waitUntil("the sign-in") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sign) != null }
        val packageDialogs = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.iv_package) != null }
        assertEquals(1, packageDialogs.count { it.findViewById<View>(R.id.tv_double_title) == null })
        // An empty doubleSecrets key set on the server means the secret issued with the package
        // was spent.
        val secret = server.user(token)!!.let { it.doubleSecrets.keys }
        assertTrue("the secret was used up", secret.isEmpty())
    }

    @Test
    fun startUpChainRunsAgreementPackageSignInThenInterstitial() {
        // Deleting both flags makes the chain start from its first step: agreement, then package,
        // then the app dialog, then sign-in, then the interstitial.
        MMKVUtil.delete("isAgreePolicy")
        MMKVUtil.delete("new_user_package_shown:" + LoginUtil.userId)
        val main = start().get()
        dialogWith(R.id.buAgree).click(R.id.buAgree)
        assertEquals(true, MMKVUtil.get("isAgreePolicy", false))
        val packageDialog = dialogWith(R.id.iv_package)
        waitUntil("the close button") { packageDialog.findViewById<View>(R.id.iv_close).visibility == View.VISIBLE }
        packageDialog.click(R.id.iv_close)
        dialogWith(R.id.tv_package_app).click(R.id.iv_open)
        dialogWith(R.id.tv_sign).click(R.id.iv_close)
        // The interstitial is added as an extra child of the decor view. Waiting for it to appear
        // and then to go shows that it closed itself.
        waitUntil("the interstitial ad") { (main.window.decorView as android.view.ViewGroup).childCount > 1 }
        waitUntil("the interstitial's close") { (main.window.decorView as android.view.ViewGroup).childCount == 1 }
        // Every dialog was closed without claiming anything, so the server total stays at 0.
        assertEquals(0, point())
    }

    @Test
    fun aWatchedMinuteOffersTheVideoPackage() {
        start()
        dialogWith(R.id.tv_sign).click(R.id.iv_close)
        // Posting the event directly triggers the video package offer with no playback. Receiving
        // the offer must end with 600 points on the server.
        EventBus.getDefault().post(WatchVideoMinuteEvent())
        dialogWith(R.id.iv_receive_video).click(R.id.iv_receive_video)
        waitUntil("the doubled video package") { events.any { it is ReceiveFloatVideoRewardEvent } }
        assertEquals(600, point())

        // A second event must not bring the offer back. The ?. call treats a latest dialog that
        // lacks the view as not shown.
        EventBus.getDefault().post(WatchVideoMinuteEvent())
        assertFalse("one package a minute", ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_receive_video)?.isShown == true)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheHotSplash() {
        // Drives the process lifecycle by hand. Start, stop and start again counts as a return
        // from the background, which must open FrontActivity.
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, started.component!!.className)

        val front = Robolectric.buildActivity(FrontActivity::class.java, started).setup().get()
        waitUntil("the hot splash ad to close it") { front.isFinishing }
    }

    @Test
    fun minuteTicksAndWatchedSecondsRecordTheUseTimeAndANewDayOffersTheSignIn() {
        val main = start().get()
        dialogWith(R.id.tv_sign).click(R.id.iv_close)
        // Moving startTime back by 60 s makes the time tick record a full minute, so
        // total_use_time must grow by at least 60000 ms.
        unnamed.UseTimeRecorder.startTime = System.currentTimeMillis() - 60_000
        val before = MMKVUtil.get("total_use_time", 0L) as Long
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        waitUntil("the tick") { (MMKVUtil.get("total_use_time", 0L) as Long) >= before + 60_000 }

        // Moving startTime back by another 1 s adds at least 1000 ms more, so the total reaches at
        // least before + 61000.
        unnamed.UseTimeRecorder.startTime = System.currentTimeMillis() - 1_000
        main.updateWatchTime()
        assertTrue((MMKVUtil.get("total_use_time", 0L) as Long) >= before + 61_000)

        // A date change counts as a new day and must bring up the sign dialog again.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        dialogWith(R.id.tv_sign)
    }

    @Test
    fun adHelpersReachTheAdSdkAndTheNoAdChannelGoesOnAtOnce() {
        val main = start().get()
        val calls = mutableListOf<String>()
        val reward = object : RewardListener {
            override fun onRewardVerify() { calls += "verify" }
            override fun onRewardShow() { calls += "show" }
        }
        // With the default channel, the reward ad calls onRewardShow before loadRewardAd returns
        // and onRewardVerify later, which the wait covers.
        main.loadRewardAd(false, reward)
        assertEquals(listOf("show"), calls)
        waitUntil("the reward") { calls.contains("verify") }

        val feed = android.widget.FrameLayout(main)
        BaseActivity.showFeed(main, feed)
        assertEquals(1, feed.childCount)
        BaseActivity.startInterstitial(main, { calls += "interstitial shown" }, { calls += "interstitial closed" })
        waitUntil("the interstitial") { calls.contains("interstitial closed") }

        // With pendingChannel 003, both helpers report before returning: the reward only verifies,
        // with no show, and the interstitial only closes. That is why the list is checked without
        // waiting.
        AppInfo.pendingChannel = "003"
        calls.clear()
        main.loadRewardAd(false, reward)
        BaseActivity.startInterstitial(main, onClose = { calls += "interstitial closed" })
        assertEquals(listOf("verify", "interstitial closed"), calls)
    }

    @Test
    fun aDoublePointSecretIsAcceptedOnce() {
        // Calls the package and double APIs directly, with no dialogs. A second use of the same
        // secret is refused, and the total stays at 6000.
        val data = (runBlocking { receiveNewUserPackage() } as Result.Success).data
        assertTrue(runBlocking { receiveDoublePoint(data.doublePointSecret) } is Result.Success)
        val again = runBlocking { receiveDoublePoint(data.doublePointSecret) }
        assertEquals("该奖励已翻倍领取", (again as Result.Failure).errorMsg)
        assertEquals(6000, point())
    }
}
