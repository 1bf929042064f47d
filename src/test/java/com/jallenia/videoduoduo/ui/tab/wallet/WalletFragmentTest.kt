/*
 * Exercises the wallet tab of MainActivity and the tool screens it launches, under Robolectric
 * with a backend started fresh for each test. Setup logs in a user and signs today through the
 * API. Most tests then call openWallet, which waits until the task list has an adapter and the
 * balance reads 1000. Reward flows go through the gold dialog, which closeGold shuts once its
 * countdown enables the close icon, and are then checked against the backend user from user().
 * Launched screens are caught from the application's started intents and built from those intents
 * by openTool.
 */
package com.jallenia.videoduoduo.ui.tab.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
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
import com.jallenia.videoduoduo.pointAtStoppedBackend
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
import org.robolectric.shadows.ShadowToast
import unnamed.CommonUtils
import wechat.WeChatApp
import java.util.Locale
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var token: String
    /**
     * main and wallet are assigned only by openWallet, so any test that reads binding must call it
     * first.
     */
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
        // The wallet loads its tasks and points asynchronously, so both the adapter and the text
        // 1000 must be in place before a test reads the views.
        waitUntil("the wallet's data") { wallet.mDataBinding.rvTask.adapter != null && wallet.mDataBinding.tvPoint.text == "1000" }
    }

    /**
     * A getter, so wallet.mDataBinding is read on each access rather than captured once.
     */
    private val binding get() = wallet.mDataBinding

    private fun closeGold() {
        val gold = dialogWith(R.id.tv_get_gold)
        // The close icon stays disabled during the dialog's countdown, so the click waits until it
        // is enabled.
        waitUntil("the countdown") { gold.findViewById<View>(R.id.iv_close).isEnabled }
        gold.click(R.id.iv_close)
    }

    private fun user() = server.user(token)!!

    /**
     * Each call pops the next intent Robolectric recorded as started, so each call consumes one
     * intent.
     */
    private fun startedActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun balanceShowsThePointsAndTheirMoney() {
        openWallet()
        // The shown balance of 1000 points reads as about 0.10 yuan.
        assertEquals("≈ 0.10元", binding.tvMoney.text.toString())
    }

    @Test
    fun weChatLoginBindsTheAccountAndShowsTheHeader() {
        openWallet()
        assertEquals(View.VISIBLE, binding.llLogin.visibility)
        // allowLogin makes the WeChat stub answer a login, which starts WXEntryActivity. Building
        // that activity from the captured intent delivers the answer. After that, the header
        // shows, the login row hides and the backend marks the account bound.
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
        // The user has already signed today, so the first cell shows the cash label while later
        // cells show their day number.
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
        // Before the minute is watched, the button leads to the video tab at index 0, so
        // switchTab(2) returns to the wallet.
        assertTrue("not yet claimable: the video tab", main.tabFragments[0].isVisible)
        main.switchTab(2)

        binding.butNewUserTip.performClick()
        dialogWith(R.id.iv_close).click(R.id.iv_close)

        // One WatchVideoMinuteEvent meets the one-minute tip and turns the button to its claimable
        // label.
        EventBus.getDefault().post(WatchVideoMinuteEvent())
        assertEquals("可领取", binding.butWatchVideo.text.toString())
        binding.butWatchVideo.performClick()
        closeGold()
        // 4000 is the starting 1000 plus the 3000 that the backend pays for the first packet.
        assertEquals(4000, user().point)
        waitUntil("the new balance") { binding.tvPoint.text == "4000" }
        waitUntil("the packet opened") {
            binding.welfarePackage1.findViewById<View>(R.id.tv_received).visibility == View.VISIBLE
        }
        assertEquals("看视频", binding.butWatchVideo.text.toString())

        // A direct second claim of packet 1 is refused by the backend with its already-received
        // message.
        val again = runBlocking { execute { getApi().receiveNewCustomerWelfare(hashMapOf("number" to "1")) } }
        assertEquals("新人红包已领取", (again as Result.Failure).errorMsg)

        // The wallet's view made again shows the same five packets.
        main.supportFragmentManager.beginTransaction().detach(wallet).commitNow()
        main.supportFragmentManager.beginTransaction().attach(wallet).commitNow()
        assertEquals(View.VISIBLE, binding.welfarePackage1.findViewById<View>(R.id.tv_received).visibility)
    }

    @Test
    fun aReadyFloatPacketIsClaimedAndCoolsDownAgain() {
        openWallet()
        // A new user's float packet A starts on a 10:00 cooldown, and clicking it then goes to the
        // video tab instead of paying.
        assertEquals("看视频10:00", binding.tvFloatA.text.toString())
        binding.tvFloatA.performClick()
        assertTrue("still cooling down: the video tab", main.tabFragments[0].isVisible)

        // 600 decrements are the ten minutes at one second each. Idling the looper and calling
        // onResume let the wallet redraw the label.
        repeat(600) { CommonUtils.decrementCoolDown() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        wallet.onResume()
        assertEquals("点击领取", binding.tvFloatA.text.toString())
        // The gold dialog's amount left to the next withdrawal reads the same where a comma is the decimal mark.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        binding.tvFloatA.performClick()
        closeGold()
        Locale.setDefault(locale)
        // After the claim the packet is back on its 10:00 cooldown, and the backend balance has
        // risen from 1000 into 2500..3000.
        assertEquals("看视频10:00", binding.tvFloatA.text.toString())
        assertTrue(user().point in 2500..3000)
        waitUntil("the new balance") { binding.tvPoint.text == user().point.toString() }
    }

    @Test
    fun theLastFloatPacketOfTheDayHidesAllThree() {
        // Setting today's count to one short of FLOAT_PACKAGES_A_DAY and clearing B's stored
        // cooldown makes B ready and its claim the day's last.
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
        // With bind_wx stored as 1 before the wallet opens, the task list holds the two rows
        // checked below.
        MMKVUtil.put("bind_wx", 1)
        openWallet()
        val rows = binding.rvTask
        // Robolectric does not lay the list out, so it is measured and laid out by hand or
        // getChildAt finds no rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<View>(R.id.tv_action).performClick()
        // Row 0 opens the medal hall; row 1 pays a video reward, which the backend counts as one
        // video task.
        assertEquals(MedalActivity::class.java.name, startedActivity().component!!.className)

        rows.getChildAt(1).findViewById<View>(R.id.tv_action).performClick()
        closeGold()
        assertEquals(1, user().videoTasks)
        waitUntil("the count") {
            // The row can be rebound after the count changes, so each poll reads the child and its
            // views null-safely until the progress reads 1/5.
            rows.getChildAt(1)?.findViewById<TextView>(R.id.tv_task_progress)?.text?.toString() == "1/5"
        }
    }

    @Test
    fun taskProgressEventsStopAtTheTaskTotal() {
        openWallet()
        // Five news events against a task whose total is 3 leave completeNumber at 3, so progress
        // stops at the total instead of counting past it.
        repeat(5) { EventBus.getDefault().post(NewsTaskUpdateEvent()) }
        assertEquals(3, wallet.mViewModel.taskCenter.value!!.pointDailyTaskList.first { it.type == 4 }.completeNumber)
    }

    /**
     * Opens the wallet, clicks the tool's button and checks that the started intent targets
     * screen. It then builds that screen from the same intent so its extras come along.
     */
    private fun <T : Activity> openTool(button: Int, screen: Class<T>): T {
        openWallet()
        binding.root.findViewById<View>(button).performClick()
        val started = startedActivity()
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun temperatureConversionShowsTheOtherTwoUnits() {
        val tool = openTool(R.id.iv_mine_temperature, UnitConvertActivity::class.java)
        tool.enter(R.id.et_temperature, "100")
        // 100 °C gives 100*9/5+32 = 212 °F and 100+273.15 = 373.15 K. After switching to
        // Fahrenheit, (100-32)*5/9 gives 37.78 °C and adding 273.15 gives 310.93 K.
        assertEquals("212.00°F\n373.15K", tool.text(R.id.tv_result))
        tool.findViewById<View>(R.id.rb_fahrenheit).performClick()
        assertEquals("37.78°C\n310.93K", tool.text(R.id.tv_result))
        // A lone minus sign is not a number, and the result is cleared rather than showing a
        // value.
        tool.enter(R.id.et_temperature, "-")
        assertEquals("", tool.text(R.id.tv_result))
        tool.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(tool.isFinishing)
    }

    @Test
    fun mortgageShowsEqualInstalmentsAndRefusesAZeroField() {
        val tool = openTool(R.id.iv_mine_mortgage, LoanLibActivity::class.java)
        assertEquals("房贷计算", tool.text(R.id.tv_title))
        // Each pair is amount, years and annual rate, mapped to the expected monthly payment,
        // interest and total. Total minus interest is 1,000,000 for an amount of 100 and 500,000
        // for 50, so the amount field is read in units of 10,000.
        mapOf(listOf("100", "30", "4.9") to "5307.27 910616.19 1910616.19", listOf("50", "10", "3.1") to "4851.15 82138.19 582138.19")
            .forEach { (fields, expected) ->
                listOf(R.id.et_amount, R.id.et_years, R.id.et_rate).zip(fields).forEach { (id, text) -> tool.enter(id, text) }
                tool.findViewById<View>(R.id.btn_calculate).performClick()
                // Each result view holds a label and a value separated by a space, and index 1
                // takes the value.
                val shown = listOf(R.id.tv_monthly, R.id.tv_interest, R.id.tv_total).map { tool.text(it).split(" ")[1] }
                assertEquals(expected, shown.joinToString(" "))
            }
        // A zero rate, with the other fields still filled from the last pair, is rejected by a
        // toast instead of being computed.
        tool.enter(R.id.et_rate, "0")
        tool.findViewById<View>(R.id.btn_calculate).performClick()
        assertEquals("请填写贷款金额、年限和利率", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gasPricesFollowTheProvincePickedAndAFailedFetchSaysSo() {
        val tool = openTool(R.id.but_wallet_oil, TodayGasPriceLibActivity::class.java)
        assertEquals("今日油价", tool.text(R.id.tv_title))
        // The first province's prices arrive from the backend on open; selecting index 8 fetches
        // again and changes the diesel line.
        waitUntil("北京's prices") { tool.text(R.id.tv_gas_92) == "92# 汽油 7.28 元/升" }
        val provinces = tool.findViewById<Spinner>(R.id.sp_province)
        provinces.setSelection(8)
        waitUntil("上海's prices") { tool.text(R.id.tv_diesel_0) == "0# 柴油 7.23 元/升" }
        // With the API pointed at a stopped backend, the fetch for the next selection fails and
        // the screen reports it in a toast.
        pointAtStoppedBackend()
        provinces.setSelection(9)
        waitUntil("the network toast") { ShadowToast.getTextOfLatestToast() == "请求错误，请检查网络" }
    }

    @Test
    fun translationGoesBothWaysAndRefusesEmptyText() {
        val tool = openTool(R.id.but_wallet_transformation, TranslateLibActivity::class.java)
        assertEquals("翻译", tool.text(R.id.tv_title))
        // An empty text field is refused by a toast before anything is translated.
        tool.findViewById<View>(R.id.btn_translate).performClick()
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast())
        tool.enter(R.id.et_text, "你好世界")
        tool.findViewById<View>(R.id.btn_translate).performClick()
        waitUntil("the English") { tool.text(R.id.tv_result) == "hello world" }
        tool.enter(R.id.et_text, "I love you")
        // rb_en_zh flips the direction, so the same button now turns the English input into
        // Chinese.
        tool.findViewById<View>(R.id.rb_en_zh).performClick()
        tool.findViewById<View>(R.id.btn_translate).performClick()
        waitUntil("the Chinese") { tool.text(R.id.tv_result) == "我爱你" }
    }
}
