/*
 * Tests the splash screen's login paths, each starting with no stored token or login info and the
 * policy already agreed, unless a test changes these flags. The splash either registers a tourist
 * on the server, waits for the agreement, shows a login-fail dialog when nothing answers, or goes
 * on with a stored token. Every path that succeeds leaves MainActivity as the next started
 * activity. server is nullable because some tests never start a backend.
 */
package com.jallenia.videoduoduo.ui.splash

import android.widget.TextView
import com.cssf.prizemoney.R
import android.os.Looper
import com.jallenia.videoduoduo.click
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.dialogWith
import java.time.Duration
import com.jallenia.videoduoduo.pointAtStoppedBackend
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginUtil

@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    private var server: backend.BackendServer? = null

    @Before
    fun noLogin() {
        // Removing token and login_info forces a fresh login. The policy flag is set so that no
        // agreement dialog stops the splash.
        MMKVUtil.delete("token")
        MMKVUtil.delete("login_info")
        MMKVUtil.put("isAgreePolicy", true)
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun loginStoresTheTokenAndOpensMainActivity() {
        val backend = startBackend().also { server = it }
        val splash = startSplash()
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val token = MMKVUtil.get("token", "") as String
        assertNotNull(backend.user(token))
        assertEquals(backend.user(token)!!.userId, LoginUtil.userId)
        assertTrue(splash.isFinishing)
        // A non-empty report_id_business_id in storage shows that the OAID report completed during
        // start-up.
        assertTrue("the OAID was reported", (MMKVUtil.get("report_id_business_id", "") as String).isNotEmpty())
    }

    @Test
    fun aFirstLaunchAsksForTheAgreementBeforeItGoesOn() {
        server = startBackend()
        MMKVUtil.delete("isAgreePolicy")
        // The channel is set before the splash reads it. The test then idles 2 s and expects no
        // started activity while the agreement is pending.
        AppInfo.pendingChannel = "001"
        val splash = startSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull("nothing goes on before the user agrees", shadowOf(splash).peekNextStartedActivity())
        dialogWith(R.id.buAgree).click(R.id.buAgree)
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(true, MMKVUtil.get("isAgreePolicy", false))
    }

    @Test
    fun failedLoginShowsTheDialogAndRetrySucceedsOnceTheServerRuns() {
        // The base URL points at a closed port, so the tourist registration fails and the
        // login-fail dialog appears.
        pointAtStoppedBackend()
        val splash = startSplash()
        waitUntil("login-fail dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Even with the login failing, the view model's app config holds advertising 1.
        assertEquals(1, splash.mViewModel.appConfig.value!!.advertising)

        // The backend starts before the retry click, so the retry reaches it. The toast shows
        // first, and MainActivity follows.
        server = startBackend()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_visit_login).performClick()
        assertEquals("当前网络环境欠佳，请重新选择", ShadowToast.getTextOfLatestToast())
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue((MMKVUtil.get("token", "") as String).isNotEmpty())
    }

    @Test
    fun noAdChannelSweepsTheBarThenOpensMainActivity() {
        // A stored token means no login call, and channel 003 runs the bar to 100 before
        // MainActivity starts, with no server at all.
        MMKVUtil.put("token", "stored")
        AppInfo.pendingChannel = "003"
        val splash = startSplash()
        waitUntil("the splash sweep") { splash.mDataBinding.progressBar.progress == 100 }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedTokenGoesStraightToMainActivity() {
        MMKVUtil.put("token", "stored")
        // With a stored token, the splash reaches MainActivity even though nothing answers at the
        // server address.
        pointAtStoppedBackend()
        val splash = startSplash()
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
