package com.jallenia.videoduoduo

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import com.jallenia.callshow.net.RetrofitFactory
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.ui.splash.registerTouristExecution
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import unnamed.LoginUtil
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Runs the main looper in 100 ms steps, while network threads work, until the condition holds. */
fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}

/** Waits for a showing dialog that holds the view with this id, and returns it. */
fun dialogWith(id: Int): Dialog {
    waitUntil("a dialog with ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") {
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true
    }
    return ShadowDialog.getLatestDialog()
}

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

/**
 * Starts the backend stand-in and points the app and the SDK at it; the host's media player can play its videos.
 * The test gets a new default event bus, since the screens that earlier tests left open stay registered on the old one.
 */
fun startBackend(): BackendServer = BackendServer().start().also { server ->
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl)
    System.setProperty(AuthNetworkClient.BASE_URL_PROPERTY, server.baseUrl)
    ((1..BackendServer.VIDEOS).map { server.baseUrl + "video/$it.mp4" } + server.douyin.playUrls(server.baseUrl)).forEach {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(600_000, 0))
    }
}

/** Registers a new tourist through the app's own login call and keeps its login; returns its token. */
fun loginNewUser(): String {
    val result = runBlocking { registerTouristExecution() }
    LoginUtil.saveLoginInfo((result as Result.Success).data)
    return result.data.token
}

/** A new user who agreed to the policy and was shown the new-user package; returns its token. */
fun loginAgreedUser(): String = loginNewUser().also {
    MMKVUtil.put("isAgreePolicy", true)
    MMKVUtil.put("new_user_package_shown:" + LoginUtil.userId, true)
}

/** Points the app at a port where nothing listens. */
fun pointAtStoppedBackend() {
    val server = BackendServer().start()
    server.stop()
    System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl)
}

/** Robolectric's window manager never tells a window's views that it shows, as a device does on its first frame. */
fun Activity.showWindow() {
    window.decorView.viewRootImpl.dispatchAppVisibility(true)
    shadowOf(Looper.getMainLooper()).idle()
}
