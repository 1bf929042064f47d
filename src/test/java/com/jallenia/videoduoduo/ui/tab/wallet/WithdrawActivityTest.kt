/*
 * Covers the withdrawal screen under Robolectric against a local backend restarted for each test.
 * Setup gives a logged-in user 5000 points, a stored WeChat bind and 15 minutes of use time.
 * setBalance changes the backend balance and refreshes PointInfoHolder from the pointInfo API, so
 * the app sees the same value. open() builds a new WithdrawActivity on each call and waits for
 * both the tiers and the balance in its view model, so each of several opens reads the state
 * stored just before it. Withdrawal records held by the backend are edited in place to drive the
 * statuses that the screen reports.
 */
package com.jallenia.videoduoduo.ui.tab.wallet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.dialog.CertificationDialog
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.tab.wallet.ui.WithdrawActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import unnamed.GoldManager
import unnamed.LoginUtil
import unnamed.PointInfoHolder
import unnamed.UseTimeRecorder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    /** A WeChat-bound user with 5000 points and 15 minutes of use. */
    @Before
    fun boundUserWithPoints() {
        server = startBackend()
        token = loginAgreedUser()
        setBalance(5000)
        MMKVUtil.put("bind_wx", 1)
        // One test shows that zero use time locks the button, so 15 minutes here keeps the other
        // tests past that lock.
        MMKVUtil.put("total_use_time", 15 * 60_000L)
    }

    @After
    fun stop() = server.stop()

    private fun user() = server.user(token)!!

    /** The server's balance, as the app last heard it. */
    private fun setBalance(points: Int) {
        user().point = points
        // The fetch runs after the backend change, so the holder carries the balance just set.
        PointInfoHolder.pointInfo = (runBlocking { execute { getApi().pointInfo(HashMap()) } } as Result.Success).data
    }

    private fun open(): WithdrawActivity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get().also { screen ->
        waitUntil("the tiers and the balance") { screen.mViewModel.withdrawItems.value != null && screen.mViewModel.pointInfo.value != null }
    }

    private fun View.money() = findViewById<TextView>(R.id.tv_money).text.toString()

    /**
     * Fills the certification form that a withdrawal opens, with the name given; an empty name
     * triggers the form's name check. Idling the main looper for a second lets work the form
     * posted run before the submit click.
     */
    private fun certify(name: String) {
        val form = dialogWith(R.id.but_submit_certification)
        form.findViewById<EditText>(R.id.edit_certification_name).setText(name)
        form.findViewById<EditText>(R.id.edit_certification_mobile).setText("13800001234")
        form.findViewById<EditText>(R.id.edit_certification_card).setText("110101199001011234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.click(R.id.but_submit_certification)
    }

    @Test
    fun screenShowsTheUnusedTiersUntilTheUserHasWithdrawn() {
        // A prior withdrawal record makes the notice line mention a successful withdrawal.
        user().withdrawals += BackendServer.Withdrawal(99, "withdraw_0_3", "0.3")
        val screen = open()
        val binding = screen.mDataBinding
        assertEquals("5000", binding.tvPoint.text.toString())
        assertTrue(binding.tvNotice.text.contains("成功提现"))
        assertEquals(listOf("1元", "50元"), listOf(binding.item1.money(), binding.item5.money()))
        // Only five tiers are shown, so the sixth slot stays hidden.
        assertEquals(View.GONE, binding.item6.visibility)
        assertEquals("the next withdrawal needs the first tier left", screen.mViewModel.withdrawItems.value!![0].point, GoldManager.point())
        binding.item2.performClick()
        assertTrue(binding.item2.findViewById<View>(R.id.cl_root).isSelected)
        assertFalse(binding.item1.findViewById<View>(R.id.cl_root).isSelected)

        // Once the stored login info says the user has withdrawn, a new screen hides the first
        // tier.
        LoginUtil.saveLoginInfo(LoginUtil.getLoginInfo()!!.apply { hasWithdraw = 1 })
        assertEquals(View.GONE, open().mDataBinding.item1.visibility)
    }

    @Test
    fun withdrawButtonFollowsTheBindTheBalanceAndTheUseTimeLock() {
        assertEquals("立即提现", open().mDataBinding.tvWithdraw.text.toString())
        MMKVUtil.put("bind_wx", 0)
        // Each open() builds a new screen, so the button text follows whatever was stored just
        // before it. First that is the bind flag, then a 1000 balance that also disables the
        // button.
        assertEquals("微信登录提现", open().mDataBinding.tvWithdraw.text.toString())
        MMKVUtil.put("bind_wx", 1)
        setBalance(1000)
        val poor = open().mDataBinding.tvWithdraw
        assertEquals("余额不足", poor.text.toString())
        assertFalse(poor.isEnabled)

        MMKVUtil.put("total_use_time", 0L)
        // With no stored use time and a session started now, the button counts down and stays
        // disabled. The text read during the countdown starts with 00:1.
        UseTimeRecorder.startTime = System.currentTimeMillis()
        val locked = open().mDataBinding.tvWithdraw
        waitUntil("the countdown") { locked.text.endsWith("后可提现") }
        assertTrue(locked.text.startsWith("00:1"))
        assertFalse(locked.isEnabled)
    }

    @Test
    fun threeNoticeAdsADayThenTheCertifiedWithdrawalTakesTheTier() {
        val screen = open()
        // Each of the three clicks shows the notice with the count watched so far. Allowing it
        // plays a reward ad that bumps WITHDRAW_DAY_COUNT, and the wait keeps the next click from
        // overtaking the ad.
        repeat(3) { watched ->
            screen.mDataBinding.tvWithdraw.performClick()
            val notice = dialogWith(R.id.tv_allow)
            assertEquals("$watched/3", notice.findViewById<TextView>(R.id.tv_withdraw_count).text.toString())
            notice.click(R.id.tv_allow)
            waitUntil("the reward ad") { MMKVUtil.get("WITHDRAW_DAY_COUNT", 0) == watched + 1 }
        }
        // After the third ad, the click goes to the certification form. An empty name is refused,
        // and a filled one sends the withdrawal.
        certify("")
        waitUntil("the name check") { ShadowToast.getTextOfLatestToast() == "请输入姓名" }
        certify("张三")
        waitUntil("the application") { ShadowToast.getTextOfLatestToast() == "提交成功，正在认证身份信息..." }
        assertEquals(listOf("withdraw_0_3"), user().withdrawals.map { it.uniqueCode })
        // The withdraw_0_3 tier took 3000 of the 5000 points.
        assertEquals(2000, user().point)

        // A fourth click on the same day opens the form directly, without another notice.
        screen.mDataBinding.tvWithdraw.performClick()
        dialogWith(R.id.but_submit_certification)
        assertEquals("no fourth notice today", 3, MMKVUtil.get("WITHDRAW_DAY_COUNT", 0))

        val again = runBlocking { execute { getApi().withdrawOne(hashMapOf("amount" to "1")) } }
        assertEquals("金币余额不足", (again as Result.Failure).errorMsg)
    }

    @Test
    fun withdrawResultsReportBackToTheScreen() {
        // The new record is reported as pending when the screen opens, and its amount appears in
        // the accepted toast.
        val record = BackendServer.Withdrawal(7, "withdraw_0_3", "0.3").apply { realName = "张三"; mobile = "13800001234"; idCardNo = "1101" }
        user().withdrawals += record
        open()
        waitUntil("the pending text") { ShadowToast.getTextOfLatestToast() == "你的提现0.3元正在受理中..." }

        // Status 2 with retry status 2 and a reason makes the next open show the form with that
        // reason and the stored name. Submitting resets both statuses on the backend to 0.
        record.withdrawStatus = 2
        record.retryStatus = 2
        record.failReason = "身份信息不符"
        open()
        val form = dialogWith(R.id.tv_certification_error)
        assertEquals("身份信息不符", form.findViewById<TextView>(R.id.tv_certification_error).text.toString())
        assertEquals("张三", form.findViewById<EditText>(R.id.edit_certification_name).text.toString())
        form.click(R.id.but_submit_certification)
        waitUntil("the resubmission") { record.withdrawStatus == 0 && record.retryStatus == 0 }

        // Status 1 brings the success toast on one open, and the next open adds no further toast.
        record.withdrawStatus = 1
        open()
        waitUntil("the success toast") { ShadowToast.getTextOfLatestToast() == "提现成功，已打款至微信账户" }
        val shown = ShadowToast.shownToastCount()
        open()
        assertEquals("the success toast shows once per record", shown, ShadowToast.shownToastCount())

        val threads = ArrayList<Boolean>()
        // Both callbacks are handed to CertificationDialog directly, and each records whether it
        // ran on the main looper.
        CertificationDialog.withdrawMethod { _, _, _ -> threads += Looper.myLooper() == Looper.getMainLooper() }
        CertificationDialog.withdrawQueryResult { _, _, _ -> threads += Looper.myLooper() == Looper.getMainLooper() }
        waitUntil("both answers") { threads.size == 2 }
        assertEquals("the answers reach the screen on its own thread", listOf(true, true), threads)
    }

    @Test
    fun theVideoRewardPaysOnceThenItsDoubleAndHides() {
        // Taking the video reward at its double adds 2000 to the 5000. The button then hides on
        // this screen and on a new one.
        val reward = open().mDataBinding.lavReward
        assertEquals(View.VISIBLE, reward.visibility)
        reward.performClick()
        dialogWith(R.id.tv_get_gold).click(R.id.fl_start_double)
        waitUntil("the doubled reward") { user().point == 7000 }
        assertEquals(View.GONE, reward.visibility)
        assertEquals(View.GONE, open().mDataBinding.lavReward.visibility)
    }
}
