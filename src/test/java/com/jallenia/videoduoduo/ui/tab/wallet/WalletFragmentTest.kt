package com.jallenia.videoduoduo.ui.tab.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.cssf.prizemoney.wxapi.WXEntryActivity
import com.jallenia.callshow.net.execute
import com.jallenia.tools.activity.LoanLibActivity
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.TranslateLibActivity
import com.jallenia.tools.activity.UnitConvertActivity
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.event.NewsTaskUpdateEvent
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.MedalActivity
import com.jallenia.videoduoduo.ui.tab.wallet.ui.WalletFragment
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CommonUtils
import wechat.WeChatApp
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var token: String
    private lateinit var main: MainActivity
    private lateinit var wallet: WalletFragment

    /** A new user who agreed and signed in today, on the wallet tab once its data is shown. */
    @Before
    fun walletOfANewUser() {
        server = startBackend()
        token = loginAgreedUser()
        runBlocking { execute { getApi().doSign() } }
    }

    @After
    fun stop() = server.stop()

    private fun openWallet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        wallet = main.tabFragments[2] as WalletFragment
        waitUntil("the wallet's data") { wallet.mDataBinding.rvTask.adapter != null && wallet.mDataBinding.tvPoint.text == "1000" }
    }

    private val binding get() = wallet.mDataBinding

    private fun closeGold() {
        val gold = dialogWith(R.id.tv_get_gold)
        waitUntil("the countdown") { gold.findViewById<View>(R.id.iv_close).isEnabled }
        gold.click(R.id.iv_close)
    }

    private fun user() = server.user(token)!!

    private fun startedActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun balanceShowsThePointsAndTheirMoney() {
        openWallet()
        assertEquals("≈ 0.10元", binding.tvMoney.text.toString())
    }

    @Test
    fun weChatLoginBindsTheAccountAndShowsTheHeader() {
        openWallet()
        assertEquals(View.VISIBLE, binding.llLogin.visibility)
        WeChatApp.allowLogin(RuntimeEnvironment.getApplication())
        val entry = startedActivity()
        assertEquals(WXEntryActivity::class.java.name, entry.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, entry).setup()
        waitUntil("the header") { binding.clTop.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.llLogin.visibility)
        assertEquals(1, user().bindWx)
    }

    @Test
    fun signStripMarksTodayAndACellOpensTheSignDialog() {
        openWallet()
        val cells = listOf(binding.signDay1, binding.signDay2, binding.signDay7)
        val labels = cells.map { it.findViewById<TextView>(R.id.tv_seize_gold_des).text.toString() }
        assertEquals(listOf("领现金", "第2天", "第7天"), labels)
        binding.signDay3.performClick()
        assertEquals("立即签到", dialogWith(R.id.tv_sign).findViewById<TextView>(R.id.tv_sign).text.toString())
    }

    @Test
    fun newUserWelfareIsClaimableAfterItsMinutesAndOnlyOnce() {
        openWallet()
        waitUntil("the welfare panel") { binding.clNewUserWelfare.visibility == View.VISIBLE }
        assertEquals("观看1分钟视频即可领取", binding.tvWelfareTip.text.toString())
        binding.butWatchVideo.performClick()
        assertTrue("not yet claimable: the video tab", main.tabFragments[0].isVisible)
        main.switchTab(2)

        binding.butNewUserTip.performClick()
        dialogWith(R.id.iv_close).click(R.id.iv_close)

        EventBus.getDefault().post(WatchVideoMinuteEvent())
        assertEquals("可领取", binding.butWatchVideo.text.toString())
        binding.butWatchVideo.performClick()
        closeGold()
        assertEquals(4000, user().point)
        waitUntil("the new balance") { binding.tvPoint.text == "4000" }
        waitUntil("the packet opened") {
            binding.welfarePackage1.findViewById<View>(R.id.tv_received).visibility == View.VISIBLE
        }
        assertEquals("看视频", binding.butWatchVideo.text.toString())

        val again = runBlocking { execute { getApi().receiveNewCustomerWelfare(hashMapOf("number" to "1")) } }
        assertEquals("新人红包已领取", (again as Result.Failure).errorMsg)
    }

    @Test
    fun aReadyFloatPacketIsClaimedAndCoolsDownAgain() {
        openWallet()
        assertEquals("看视频10:00", binding.tvFloatA.text.toString())
        binding.tvFloatA.performClick()
        assertTrue("still cooling down: the video tab", main.tabFragments[0].isVisible)

        repeat(600) { CommonUtils.decrementCoolDown() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        wallet.onResume()
        assertEquals("点击领取", binding.tvFloatA.text.toString())
        binding.tvFloatA.performClick()
        closeGold()
        assertEquals("看视频10:00", binding.tvFloatA.text.toString())
        assertTrue(user().point in 2500..3000)
    }

    @Test
    fun theLastFloatPacketOfTheDayHidesAllThree() {
        user().floatPackageDay = LocalDate.now()
        user().floatPackages = BackendServer.FLOAT_PACKAGES_A_DAY - 1
        MMKVUtil.put("float_package_cool_down_time_b", 0L)
        openWallet()
        binding.tvFloatB.performClick()
        closeGold()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(binding.tvFloatA, binding.tvFloatB, binding.tvFloatC).map { it.visibility })
    }

    @Test
    fun dailyTasksOpenTheMedalHallAndPayForAWatchedVideo() {
        MMKVUtil.put("bind_wx", 1)
        openWallet()
        val rows = binding.rvTask
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<View>(R.id.tv_action).performClick()
        assertEquals(MedalActivity::class.java.name, startedActivity().component!!.className)

        rows.getChildAt(1).findViewById<View>(R.id.tv_action).performClick()
        closeGold()
        assertEquals(1, user().videoTasks)
        waitUntil("the count") {
            rows.getChildAt(1)?.findViewById<TextView>(R.id.tv_task_progress)?.text?.toString() == "1/5"
        }
    }

    @Test
    fun taskProgressEventsStopAtTheTaskTotal() {
        openWallet()
        repeat(5) { EventBus.getDefault().post(NewsTaskUpdateEvent()) }
        assertEquals(3, wallet.mViewModel.taskCenter.value!!.pointDailyTaskList.first { it.type == 4 }.completeNumber)
    }

    @Test
    fun toolButtonsOpenTheirScreens() {
        openWallet()
        val buttons = mapOf(
            R.id.iv_mine_temperature to UnitConvertActivity::class.java,
            R.id.iv_mine_mortgage to LoanLibActivity::class.java,
            R.id.but_wallet_oil to TodayGasPriceLibActivity::class.java,
            R.id.but_wallet_transformation to TranslateLibActivity::class.java
        )
        buttons.forEach { (id, screen) ->
            binding.root.findViewById<View>(id).performClick()
            val started = startedActivity()
            assertEquals(screen.name, started.component!!.className)
            val tool = Robolectric.buildActivity(screen, started).setup().get()
            if (screen == UnitConvertActivity::class.java) {
                assertEquals("温度转换", tool.findViewById<TextView>(R.id.tv_title).text.toString())
            }
            tool.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(tool.isFinishing)
        }
    }
}
