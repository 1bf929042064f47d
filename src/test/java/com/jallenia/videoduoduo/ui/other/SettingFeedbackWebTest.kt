/*
 * Covers the settings screen, logout and unregister, feedback, and the web page activity, against
 * a fresh backend with a logged-in user who agreed to the policy. Screens are opened the way the
 * app opens them: a click records an Intent on the shadow application, startedActivity() takes the
 * next one, and Robolectric builds the target activity from it. Logouts counts each
 * LoginSuccessEvent with type -1, so every logout or unregister adds one.
 */
package com.jallenia.videoduoduo.ui.other

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import com.cssf.prizemoney.R
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.tools.model.WebViewEnum
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.config.Constants
import com.jallenia.videoduoduo.dialogWith
import com.jallenia.videoduoduo.event.LoginSuccessEvent
import com.jallenia.videoduoduo.loginAgreedUser
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.ui.other.activity.AboutUsActivity
import com.jallenia.videoduoduo.ui.other.activity.FeedbackActivity
import com.jallenia.videoduoduo.ui.other.activity.SettingActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LoginUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingFeedbackWebTest {
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun user() {
        server = startBackend()
        token = loginAgreedUser()
    }

    @After
    fun stop() = server.stop()

    /**
     * nextStartedActivity removes the intent it returns, so successive calls see the started
     * activities in order.
     */
    private fun startedActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Counts the logouts posted. */
    class Logouts {
        var count = 0

        @Subscribe
        fun onLogin(event: LoginSuccessEvent) {
            // Only type -1 counts. Other LoginSuccessEvent types posted on the same bus are
            // ignored.
            if (event.type == -1) count++
        }
    }

    @Test
    fun settingsFromTheWalletShowTheirRowsAndOpenAboutAndPrivacy() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 2)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<View>(R.id.tv_setting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, startedActivity()).setup().get()
        assertEquals("设置", settings.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(settings.mDataBinding.tvVersion.text.startsWith("版本号"))
        // The version row ends with the stored invite code. Both !! fail the test if no login info
        // or code is stored.
        assertTrue("the invite code", settings.mDataBinding.tvVersion.text.endsWith(LoginUtil.getLoginInfo()!!.inviteCode!!))
        // Without bind_wx stored, the logout row is hidden. The logout test sets bind_wx to 1 to
        // show it.
        assertEquals("a tourist cannot log out", View.GONE, settings.mDataBinding.llLogout.visibility)
        // One click turns the switch on and stores true under switchPushStatus at once. It reads
        // false before the click.
        settings.mDataBinding.switchPush.performClick()
        assertEquals(true, MMKVUtil.get("switchPushStatus", false))

        settings.mDataBinding.llAbout.performClick()
        assertEquals(AboutUsActivity::class.java.name, startedActivity().component!!.className)
        settings.mDataBinding.llPrivacy.performClick()
        // The privacy row passes its page as the url extra, which must equal
        // Constants.WebUrls.PRIVACY_POLICY_URL.
        assertEquals(Constants.WebUrls.PRIVACY_POLICY_URL, startedActivity().getStringExtra("url"))
    }

    @Test
    fun logoutAndUnregisterGiveANewTouristAndRefuseTheOldToken() {
        // Storing bind_wx as 1 shows the logout row, as the visibility check below confirms.
        MMKVUtil.put("bind_wx", 1)
        val logouts = Logouts().also { EventBus.getDefault().register(it) }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.mDataBinding.llLogout.visibility)
        settings.mDataBinding.llLogout.performClick()
        dialogWith(R.id.tv_allow).click(R.id.tv_allow)
        waitUntil("the logout") { settings.isFinishing }
        // After the logout, the app holds a new tourist login, so its token differs from the one
        // the test logged in with.
        val tourist = LoginUtil.getLoginInfo()!!.token
        assertNotEquals(token, tourist)
        assertEquals(1, logouts.count)

        MMKVUtil.put("bind_wx", 1)
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        again.mDataBinding.llUnregister.performClick()
        dialogWith(R.id.tv_allow).click(R.id.tv_allow)
        waitUntil("the unregister") { again.isFinishing }
        // After unregister, server.user returns null for the tourist's token, and the second -1
        // event brings the count to 2.
        assertNull("the unregistered token is refused", server.user(tourist))
        assertEquals(2, logouts.count)
        EventBus.getDefault().unregister(logouts)
    }

    @Test
    fun feedbackNeedsContentAndContactThenIsSent() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.ll_feedback).performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, startedActivity()).setup().get()
        val binding = feedback.mDataBinding
        // Submit checks the content first and then the contact, each with its own toast, before
        // anything reaches the server.
        binding.btnSubmit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        binding.etContent.setText("视频加载慢")
        // The counter shows the content length out of 500. The text has 5 characters, hence 5/500.
        assertEquals("5/500", binding.tvCount.text.toString())
        binding.btnSubmit.performClick()
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast())
        binding.etPhone.setText("13800001234")
        binding.btnSubmit.performClick()
        waitUntil("the feedback") { feedback.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The server keeps each feedback as a content-to-contact pair, so exactly one submission
        // arrived, with both fields intact.
        assertEquals(listOf("视频加载慢" to "13800001234"), server.feedback)
    }

    @Test
    fun theWebPageLoadsItsAddressAndItsButtonsClose() {
        val page = server.baseUrl + "withdrawAgreement"
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        WebViewActivity.startActivity(host, page)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, startedActivity()).setup().get()
        val view = web.findViewById<WebView>(R.id.fixedWebView)
        // The WebView shadow records the last URL loaded, which must equal the address passed to
        // startActivity.
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
        web.findViewById<View>(R.id.iv_web_close).performClick()
        assertTrue(web.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        WebViewActivity.startActivity(host, WebViewEnum.AIR)
        // The enum overload builds its own URL, which here ends with source=air.
        assertTrue(startedActivity().getStringExtra("url")!!.endsWith("source=air"))
    }
}
