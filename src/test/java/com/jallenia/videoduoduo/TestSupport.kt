package com.jallenia.videoduoduo

import android.os.Looper
import backend.BackendServer
import com.jallenia.callshow.net.RetrofitFactory
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.ui.splash.registerTouristExecution
import kotlinx.coroutines.runBlocking
import unnamed.LoginUtil
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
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

/** Starts the backend stand-in and points the app at it. */
fun startBackend(): BackendServer = BackendServer().start().also {
    System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, it.baseUrl)
}

/** Registers a new tourist through the app's own login call and keeps its login; returns its token. */
fun loginNewUser(): String {
    val result = runBlocking { registerTouristExecution() }
    LoginUtil.saveLoginInfo((result as Result.Success).data)
    return result.data.token
}

/** Points the app at a port where nothing listens. */
fun pointAtStoppedBackend() {
    val server = BackendServer().start()
    server.stop()
    System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl)
}
