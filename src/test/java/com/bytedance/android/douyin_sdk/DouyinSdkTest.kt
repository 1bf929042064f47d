/*
 * Robolectric tests that drive the Douyin SDK's logins against a local backend started for each
 * test. Before each test the SDK is initialised, the built-in live token is revoked and a plain
 * activity is set up; after each test the backend stops. A login is answered by following the
 * intents the SDK starts: the web authorize page or a simulated Douyin app, then the activity that
 * page starts with the answer. Answers can arrive later, so tests poll with waitUntil. The
 * recorder classes keep what they hear in volatile fields so the polling thread sees it.
 */
package com.bytedance.android.douyin_sdk

import android.app.Activity
import android.content.Context
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import android.content.Intent
import android.content.pm.PackageInfo
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.android.douyin_sdk.auth.AuthToken
import com.bytedance.android.douyin_sdk.auth.IAuthCallback
import com.bytedance.android.douyin_sdk.auth.IAuthInjection
import com.bytedance.android.douyin_sdk.internal.ActivityHelper
import com.bytedance.android.douyin_sdk.internal.PPEHelper
import com.bytedance.android.douyin_sdk.internal.awemeopen.DefaultAoAuthInjection
import com.bytedance.android.douyin_sdk.internal.awemeopen.HostAuthInjection
import com.bytedance.android.douyin_sdk.internal.live.HostLiveAuth
import com.bytedance.android.douyin_sdk.internal.live.IntegratedLiveAuth
import com.bytedance.android.douyin_sdk.internal.live.LiveSdkWrapper
import com.bytedance.android.dy.saas.auth.AuthCallback
import com.bytedance.android.dy.saas.auth.DouyinAuthManager
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.dy.saas.auth.account.AccountManager
import com.bytedance.android.dy.saas.utuid.CommonCallback
import com.bytedance.android.dy.saas.utuid.EncryptUtils
import com.bytedance.android.dy.saas.utuid.UtUidConfig
import com.bytedance.android.dy.saas.utuid.UtUidStoreImpl
import com.bytedance.android.livehostapi.platform.TokenInfo
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback
import com.bytedance.android.openliveplugin.LivePluginHelper
import com.bytedance.awemeopen.awemesdk.ee.AwemeOpenEESdkInitCenter
import com.bytedance.awemeopen.awemesdk.ee.login.AoAuthToken
import com.bytedance.awemeopen.awemesdk.ee.login.AoRequestAuthCallback
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.waitUntil
import douyin.DouyinApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.OpenSdkFactory

@RunWith(RobolectricTestRunner::class)
class DouyinSdkTest {
    /**
     * The Robolectric application, reused for SDK init, shared preferences and fake package
     * installs.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var activity: Activity

    /** What an AuthCallback was told. */
    private class Answer : AuthCallback {
        @Volatile var token: Token? = null
        @Volatile var scope: String? = null
        @Volatile var cancel: String? = null
        @Volatile var expired = false
        /**
         * Set once any of the three outcomes is heard. onAuth writes scope before token, so when
         * done turns true through the token, scope is already visible.
         */
        val done get() = token != null || cancel != null || expired

        override fun onAuth(token: Token, authScope: String?) {
            scope = authScope
            this.token = token
        }

        override fun onCancel(reason: String) {
            cancel = reason
        }

        override fun onRefreshTokenExpired() {
            expired = true
        }
    }

    /**
     * Records the outcome of a live-plugin token refresh. Tests wait on info, so a failure never
     * satisfies those waits.
     */
    private class Refresh : TokenRefreshCallback {
        @Volatile var info: TokenInfo? = null
        @Volatile var failure: Throwable? = null

        override fun onSuccess(tokenInfo: TokenInfo) {
            info = tokenInfo
        }

        override fun onFailed(throwable: Throwable) {
            failure = throwable
        }
    }

    @Before
    fun start() {
        // Each test gets its own backend, which stop() shuts down afterwards.
        server = startBackend()
        DouyinSdk.getInstance().init(app, true)
        // IntegratedLiveAuth is a single object that outlives each test. Revoking also clears the
        // stored Douyin token, as the built-in live test shows, so every test starts logged out.
        IntegratedLiveAuth.revokeToken(null)
        // setup() takes the activity through create, start and resume, so the activities it starts
        // are recorded by its shadow.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    /**
     * Launches the activity class that an intent names, with that intent, as Android would. The
     * cast is unchecked because the class comes from a string, and component!! throws if the SDK
     * started an implicit intent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The user answers the request the SDK sent from [from], in the Douyin app or its web page; returns its intent. */
    private fun answerAuthorization(from: Activity = activity): Intent {
        // Removes and returns the oldest activity intent started from [from], so calls must follow
        // the order in which the SDK starts pages.
        val request = shadowOf(from).nextStartedActivity
        // The web authorize page runs as a real activity; otherwise the request went to a Douyin
        // app package, which DouyinApp answers from the same activity using the request's extras.
        val page = if (request.component!!.className == DouYinWebAuthorizeActivity::class.java.name) open(request)
        else from.also { DouyinApp.answer(it, request.extras!!) }
        // The page that answered has started the activity that carries the answer back; opening it
        // completes the login.
        open(shadowOf(page).nextStartedActivity)
        // Returns the original request, not the answer, so callers can check its package and
        // extras.
        return request
    }

    /**
     * Runs a full login and returns its token; the !! fails the test if the login ended in a
     * cancel or an expiry instead.
     */
    private fun login(): Token {
        val answer = Answer()
        DouyinAuthManager.requestAuth(activity, answer)
        answerAuthorization()
        waitUntil("the Douyin login") { answer.done }
        return answer.token!!
    }

    /**
     * A bare PackageInfo is enough for the SDK to treat that Douyin app as installed.
     */
    private fun install(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    @Test
    fun sdkStartJoinsAuthLivePluginAndUtUid() {
        // The SDK start in @Before has already wired the client key, the content SDK's auth
        // injection and the live plugin's auth.
        assertEquals(DouyinSdk.CLIENT_KEY, OpenSdkFactory.clientKeyProvider!!.clientKey)
        assertTrue(DouyinSdk.getInstance().aoAuthInjection is DefaultAoAuthInjection)
        assertSame(IntegratedLiveAuth, LivePluginHelper.hostParams.injectionAuth)
        assertTrue(DouyinSdk.getInstance().liveReady)
        // The UtUid work finishes later: first the encrypted registration lands in this
        // preferences file, then the content SDK is told the ids are ready.
        val cache = app.getSharedPreferences("IUtUidStore", Context.MODE_PRIVATE)
        waitUntil("the UtUid registration") { cache.contains("enc_content") }
        waitUntil("the UtUid ids") { AwemeOpenEESdkInitCenter.utUidReady }
        assertTrue(UtUidStoreImpl.initialized)
    }

    @Test
    fun webAuthorizationSavesTheTokenAndCodesWorkOnce() {
        // @Before revoked any token, so nothing is stored yet.
        assertNull(DouyinAuthManager.fetchToken())
        val answer = Answer()
        DouyinAuthManager.requestAuth(activity, answer)
        // No Douyin app is installed in this test, so the request goes to the web authorize page.
        val request = answerAuthorization()
        assertEquals(DouyinSdk.CLIENT_KEY, request.getStringExtra("_bytedance_params_client_key"))
        waitUntil("the Douyin login") { answer.done }
        assertEquals("user_info", answer.scope)
        // The token the callback got is also the one the SDK stored.
        assertEquals(answer.token, DouyinAuthManager.fetchToken())

        val again = Answer()
        DouyinAuthManager.requestAuth(activity, again)
        // A second login: open the page the request starts, and keep the activity intent that page
        // starts so it can be replayed.
        val entry = shadowOf(open(shadowOf(activity).nextStartedActivity)).nextStartedActivity
        open(entry)
        waitUntil("the second login") { again.done }
        val reused = Answer()
        DouyinAuthManager.requestAuth(activity, reused)
        // Replaying the same entry intent sends the already used code again. The backend refuses
        // it, and the SDK reports a cancel that starts with the API error.
        open(entry)
        waitUntil("the code used twice") { reused.done }
        assertTrue(reused.cancel!!.startsWith("getAccessToken api error"))
    }

    @Test
    fun installedDouyinAppsAuthorizeBeforeTheWebPage() {
        // With only the lite app installed, the request goes to it; that request is left
        // unanswered.
        install("com.ss.android.ugc.aweme.lite")
        DouyinAuthManager.requestAuth(activity, Answer())
        assertEquals("com.ss.android.ugc.aweme.lite", shadowOf(activity).nextStartedActivity.component!!.packageName)

        // With both apps installed, the main app is chosen over the lite one, and the custom scope
        // comes back unchanged in onAuth.
        install("com.ss.android.ugc.aweme")
        val answer = Answer()
        DouyinAuthManager.requestAuth(activity, answer, "user_info,skip_auth_confirm")
        assertEquals("com.ss.android.ugc.aweme", answerAuthorization().component!!.packageName)
        waitUntil("the Douyin app login") { answer.done }
        assertEquals("user_info,skip_auth_confirm", answer.scope)
    }

    @Test
    fun cancelAndEmptyCodeEndInOnCancel() {
        val answer = Answer()
        DouyinAuthManager.requestAuth(activity, answer)
        // This flag makes the simulated app answer with a cancel, which the SDK reports with the
        // reason text while storing no token.
        DouyinApp.userCancels = true
        answerAuthorization()
        assertEquals("onAuthCodeUpdate authCode is null : user cancelled", answer.cancel)
        assertNull(DouyinAuthManager.fetchToken())

        val empty = Answer()
        DouyinAuthManager.requestAuth(activity, empty)
        // Called directly with an empty code, the SDK treats the code as missing and joins the
        // error code and source with '$' in the reason.
        AccountManager.onAuthCodeUpdate("", "denied", "web")
        assertEquals("onAuthCodeUpdate authCode is null : denied\$web", empty.cancel)
    }

    @Test
    fun refreshGivesANewTokenUntilItExpiresThenTheLoginStartsAgain() {
        val first = login()
        val refreshed = Answer()
        // A refresh gives a new access token for the same openId.
        DouyinAuthManager.refreshToken(first.refreshToken!!, refreshed)
        waitUntil("the refresh") { refreshed.done }
        assertNotEquals(first.accessToken, refreshed.token!!.accessToken)
        assertEquals(first.openId, refreshed.token!!.openId)

        // With a negative refresh lifetime on the backend, the next login's refresh token is
        // refused as expired. The SDK reports this through onRefreshTokenExpired, not onCancel.
        server.douyin.refreshLifetimeSeconds = -1
        val stale = login()
        val expired = Answer()
        DouyinAuthManager.refreshToken(stale.refreshToken!!, expired)
        waitUntil("the expired refresh") { expired.done }
        assertTrue(expired.expired)

        // The app still holds the refresh token as valid: the content SDK's login refreshes, is told it expired,
        // and logs in again with the same callback.
        DouyinAuthManager.saveToken(stale.copy(refreshTokenExpireAt = System.currentTimeMillis() + 3_600_000))
        var success: AoAuthToken? = null
        DefaultAoAuthInjection().requestAuth(activity, false, object : AoRequestAuthCallback {
            override fun onAuthSuccess(token: AoAuthToken) {
                success = token
            }

            override fun onAuthFail(reason: String) {}
        })
        // The new login's request is started only after the refused refresh, so the test waits
        // until it is queued. peek leaves it there for answerAuthorization to take.
        waitUntil("the new login's request") { shadowOf(activity).peekNextStartedActivity() != null }
        answerAuthorization()
        waitUntil("the new login") { success != null }
        // The content SDK receives the token that the new login stored.
        assertEquals(DouyinAuthManager.fetchToken()!!.accessToken, success!!.accessToken)
    }

    @Test
    fun contentSdkLoginsUseTheStoredOrTheHostToken() {
        // With no login yet, the default injection has no host token.
        assertNull(DefaultAoAuthInjection().getHostAccessToken())
        val token = login()
        assertEquals(token.accessToken, DefaultAoAuthInjection().getHostAccessToken()!!.accessToken)

        // An empty access token with an openId. It is a var so the same host object can later
        // return a valid token.
        var hostToken = AuthToken("", "open-1")
        val host = object : IAuthInjection {
            override fun getToken() = hostToken

            override fun requestAuth(activity: Activity, callback: IAuthCallback) = callback.onAuthSuccess(hostToken)
        }
        val reasons = ArrayList<String>()
        val tokens = ArrayList<AoAuthToken>()
        val callback = object : AoRequestAuthCallback {
            override fun onAuthSuccess(token: AoAuthToken) {
                tokens += token
            }

            override fun onAuthFail(reason: String) {
                reasons += reason
            }
        }
        // The empty token is rejected both as a host token and by requestAuth, which reports a
        // failure instead of a success.
        assertNull(HostAuthInjection(host).getHostAccessToken())
        HostAuthInjection(host).requestAuth(activity, true, callback)
        assertEquals(listOf("Host returned a invalid token."), reasons)
        // Once the host gives a non-empty token, the same call succeeds exactly once.
        hostToken = AuthToken("at-1", "open-1")
        HostAuthInjection(host).requestAuth(activity, true, callback)
        assertEquals("at-1", tokens.single().accessToken)
    }

    @Test
    fun livePluginStartsWithTheHostTokenAndTheStoredPpe() {
        // The PPE flag is written straight into the SDK's env preferences with commit, so it is on
        // disk before getPPEHeader reads it.
        app.getSharedPreferences("douyin_sdk_env_sp", Context.MODE_PRIVATE).edit()
            .putBoolean("params_fetcher_ppe_mode", true).commit()
        assertEquals(mapOf("x-tt-env" to "ppe_douyinsdk_tob", "x-use-ppe" to "1"), PPEHelper.getPPEHeader(app))
        // The content SDK's requests carry the PPE environment.
        var env: String? = null
        // Port 0 lets the system pick a free loopback port. The handler records the x-tt-env
        // header and answers 200 with no body (length -1).
        val echo = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        echo.createContext("/") { exchange -> env = exchange.requestHeaders.getFirst("x-tt-env"); exchange.sendResponseHeaders(200, -1); exchange.close() }
        echo.start()
        // Points the auth network client at the echo server through a system property, which the
        // finally block clears so it cannot leak into later tests.
        System.setProperty(AuthNetworkClient.BASE_URL_PROPERTY, "http://${echo.address.hostString}:${echo.address.port}/")
        try {
            // The request names a public URL, but with the property set it reaches the echo
            // server, as the assertion on env shows.
            AoNet.newCall(AoNetRequest.Builder("https://open.douyin.com/", AoFromSource.default_).build()).execute()
        } finally {
            echo.stop(0)
            System.clearProperty(AuthNetworkClient.BASE_URL_PROPERTY)
        }
        assertEquals("ppe_douyinsdk_tob", env)
        val host = object : IAuthInjection {
            override fun getToken() = AuthToken("at-2", "open-2")

            override fun requestAuth(activity: Activity, callback: IAuthCallback) = callback.onAuthSuccess(AuthToken("at-3", "open-2"))
        }
        var finished = false
        // The finish callback has already run when init returns, as the assertion right after it
        // shows.
        LiveSdkWrapper().init(SdkInitConfig(app, "test", "app-1", host), object : LiveSdkWrapper.ILiveInitFinishCallback {
            override fun onLiveInitFinished() {
                finished = true
            }
        })
        assertTrue(finished)
        assertEquals("ppe_douyinsdk_tob", LivePluginHelper.ppeValue)
        // The plugin's auth wraps the host. getTokenInfo gives the host's token, and
        // onTokenInvalid asks the host to log in again, returning the new token synchronously.
        val auth = LivePluginHelper.hostParams.injectionAuth as HostLiveAuth
        assertEquals("at-2", auth.getTokenInfo()!!.accessToken)
        val refresh = Refresh()
        auth.onTokenInvalid(auth.getTokenInfo(), refresh, activity, null)
        assertEquals("at-3", refresh.info!!.accessToken)
    }

    @Test
    fun builtInLiveTokenRefreshesRevokesAndLogsInOnTheCurrentActivity() {
        assertNull(IntegratedLiveAuth.getTokenInfo())
        login()
        val info = IntegratedLiveAuth.getTokenInfo()!!
        // After a login, the built-in live auth serves the stored Douyin token.
        assertEquals(DouyinAuthManager.fetchToken()!!.accessToken, info.accessToken)
        val refresh = Refresh()
        // A token the plugin calls invalid is refreshed against the backend, giving a different
        // access token.
        IntegratedLiveAuth.onTokenInvalid(info, refresh, activity, null)
        waitUntil("the live token refresh") { refresh.info != null }
        assertNotEquals(info.accessToken, refresh.info!!.accessToken)

        // Revoking clears both the live token and the stored Douyin token.
        IntegratedLiveAuth.revokeToken(null)
        assertNull(IntegratedLiveAuth.getTokenInfo())
        assertNull(DouyinAuthManager.fetchToken())

        // With no activity given, the login starts on the activity started last, even when an older one stops after it.
        val older = Robolectric.buildActivity(Activity::class.java).setup()
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Stopping the older activity after the newer one started must not replace the tracked
        // current activity.
        older.pause().stop()
        assertSame(current, ActivityHelper.currentActivity!!.get())
        val login = Refresh()
        // No token and no activity are given. With the silent_auth_guide source, the login runs on
        // the tracked activity and asks for the user_info,skip_auth_confirm scope.
        IntegratedLiveAuth.onTokenInvalid(null, login, null, mutableMapOf("source" to "silent_auth_guide"))
        // The request is taken from current, and its scope extra is checked before the login is
        // answered.
        assertEquals("user_info,skip_auth_confirm", answerAuthorization(current).getStringExtra("_aweme_open_sdk_params_scope"))
        waitUntil("the live login") { login.info != null }
        assertEquals(DouyinAuthManager.fetchToken()!!.accessToken, login.info!!.accessToken)
        // Once the activity started last stops, no activity is tracked, even though earlier ones
        // were never destroyed.
        Robolectric.buildActivity(Activity::class.java).setup().stop()
        assertNull(ActivityHelper.currentActivity)
    }

    @Test
    fun utUidRegistersOnceLoadsFromCacheAndKeepsItsIdsOverACorruptCache() {
        val config = UtUidConfig("app-1", "YOUR_PARTNER_SECRET", "webcast-1", "YOUR_PARTNER_ID")
        val uids = ArrayList<String>()
        // Two fetches with the same config and device must give the same uid; the second is
        // expected to reuse the first registration.
        repeat(2) {
            var result: Boolean? = null
            UtUidStoreImpl.asyncFetch(app, config, "device-1", object : CommonCallback<Boolean> {
                override fun onSuccess(p: Boolean) {
                    result = p
                }

                override fun onError(t: Throwable) = throw t
            })
            waitUntil("the UtUid registration") { result != null }
            assertTrue(result!!)
            uids += UtUidStoreImpl.uid
        }
        assertEquals(uids[0], uids[1])
        // secUid is the uid encrypted with a key made from the first 16 hex characters of the
        // SHA-1 of the config's third value joined with the store's salt.
        assertEquals(EncryptUtils.encrypt(uids[0], EncryptUtils.sha1Hex("webcast-1" + UtUidStoreImpl.salt).substring(0, 16)), UtUidStoreImpl.secUid)

        val cache = app.getSharedPreferences("IUtUidStore", Context.MODE_PRIVATE)
        // First the untouched cached content is reloaded, then it is overwritten with text the
        // server never sent; both loads must leave uid at the registered value.
        for (content in listOf(cache.getString("enc_content", null), "not what the server sent")) {
            cache.edit().putString("enc_content", content).commit()
            var loaded: Boolean? = null
            UtUidStoreImpl.loadFromLocalCache(app, config, object : CommonCallback<Boolean> {
                override fun onSuccess(p: Boolean) {
                    loaded = p
                }

                override fun onError(t: Throwable) = throw t
            })
            // Only the arrival of the callback is awaited. The check that follows is on uid, not
            // on the boolean the callback reports.
            waitUntil("the UtUid cache") { loaded != null }
            assertEquals(uids[0], UtUidStoreImpl.uid)
        }
        // After the corrupt cache, the uid is still non-empty.
        assertFalse(UtUidStoreImpl.uid.isEmpty())
    }
}
