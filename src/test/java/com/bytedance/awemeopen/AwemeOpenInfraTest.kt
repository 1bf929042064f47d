/*
 * Robolectric tests that drive the SDK's infrastructure helpers against a local BackendServer,
 * covering environment values, thread pools, networking and downloads, images, toasts, settings,
 * debug checks, feed paging, the preload cache, JSON adapters, event reports, security callbacks,
 * the Lottie animator and video source choice. ContentSdkTest starts a server and initialises the
 * SDK before each test, then stops the server after it. Event checks read the
 * RecordingEventService's sent list through sentEvents() and look at the newest entry after each
 * report. To force network failures, tests set AuthNetworkClient.BASE_URL_PROPERTY to the address
 * of a server that was started and stopped at once.
 */
package com.bytedance.awemeopen

import android.graphics.Bitmap
import android.os.Looper
import backend.BackendServer
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import com.bytedance.android.douyin_sdk.DouyinSdk
import com.bytedance.android.douyin_sdk.internal.awemeopen.RecordingEventService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.Video
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.domain.login.constant.LoginClickPosition
import com.bytedance.awemeopen.domain.login.constant.LoginPushType
import com.bytedance.awemeopen.domain.login.constant.LoginTriggerSourceType
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import org.json.JSONObject
import com.bytedance.awemeopen.bizmodels.feed.Commerce3DVideo
import com.bytedance.awemeopen.bizmodels.feed.ExtraAsStringAdapter
import com.bytedance.awemeopen.bizmodels.feed.IntAsBooleanAdapter
import com.bytedance.awemeopen.bizmodels.feed.JsonToStringAdapter
import com.bytedance.awemeopen.bizmodels.feed.ReplaceLineEndAdapter
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.image.AoImageView
import com.bytedance.awemeopen.infra.base.live.AoLive
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadCallback
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadRequest
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadResponse
import com.bytedance.awemeopen.infra.base.net.download.BdpDownloadQueueJob
import com.bytedance.awemeopen.infra.base.net.download.BdpDownloadTask
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.bytedance.awemeopen.infra.util.IOUtils
import com.bytedance.awemeopen.infra.util.ToastUtils
import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService
import com.jallenia.videoduoduo.startBackend
import com.jallenia.videoduoduo.waitUntil
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SdkParams

/** Starts the backend stand-in and the SDK, with the feed pointed at the stand-in. */
fun startContentSdk(): BackendServer = startBackend().also {
    // Runs only after startBackend has returned its server, so the SDK is initialised once the
    // server exists.
    DouyinSdk.getInstance().init(RuntimeEnvironment.getApplication(), true)
}

/** A test of the content SDK, started against the backend stand-in. */
abstract class ContentSdkTest {
    /**
     * The Robolectric application, used as the Context for every view, file and preference in the
     * tests.
     */
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var server: BackendServer

    @Before
    fun startContentSdkAndServer() {
        server = startContentSdk()
    }

    @After
    fun stopServer() = server.stop()
}

/** The events the SDK's event service sent. */
fun sentEvents() = (ServiceLocator.instance.get(AoEventService::class.java) as RecordingEventService).sent

/**
 * The Robolectric runner supplies the Android framework, including the main Looper that
 * ShadowLooper idles below.
 */
@RunWith(RobolectricTestRunner::class)
class AwemeOpenInfraTest : ContentSdkTest() {
    private class Download : AoDownloadCallback {
        /**
         * Each onProgress call appends its `read` value in arrival order, and contentLength is not
         * kept.
         */
        val progress = CopyOnWriteArrayList<Long>()
        /**
         * Stays null until onFinish has run; the test dereferences it only after the download job
         * has returned.
         */
        @Volatile var finished: AoDownloadResponse? = null

        override fun onStart(taskId: Int) {}

        override fun onProgress(taskId: Int, read: Long, contentLength: Long) {
            progress += read
        }

        override fun onFinish(taskId: Int, request: AoDownloadRequest, response: AoDownloadResponse) {
            finished = response
        }

        override fun onCancel(taskId: Int, request: AoDownloadRequest) {}
    }

    @Test
    fun environmentComesFromTheHostAndPpeMapsUrls() {
        // The channel and app name must match the host's own values, which shows that AoEnv reads
        // them from the host and not from SDK defaults.
        assertEquals(SdkParams.channel, AoEnv.getHostChannel())
        assertEquals(app.getString(com.cssf.prizemoney.R.string.app_name), AoEnv.getHostAppName())
        assertEquals("1.0.9", AoEnv.getSdkVersionName3Digit())
        assertFalse(AoEnv.isDebugOrLocalTest())
        // Without a mapper, resolveUrl gives null and the caller keeps the URL unchanged.
        assertNull(AoEnv.resolveUrl("https://aweme.example/feed"))
        assertFalse(AoLive.isServiceAvailable())

        val mapper = PpeUrlMapper(linkedMapOf("https://aweme.example/" to "https://ppe.example/", "https://aweme.example/feed" to "https://feed.ppe.example/"))
        assertEquals("https://feed.ppe.example/", mapper.resolveUrl("https://aweme.example/feed"))
        assertEquals("https://ppe.example/", mapper.resolveUrl("https://aweme.example/user?id=1"))
        // A URL that matches no key gives null.
        assertNull(mapper.resolveUrl("https://other.example/"))
    }

    @Test
    fun threadHelpersRunOffAndOnTheMainThread() {
        // A nullable Boolean serves as a "not written yet" marker, and waitUntil polls until the
        // task sets it.
        var ioOnMain: Boolean? = null
        AoPool.executeIO { ioOnMain = AoPool.isOnMain() }
        waitUntil("the IO task") { ioOnMain != null }
        assertFalse(ioOnMain!!)

        var ran = 0
        // The Runnable is kept in a val because removeUITask needs the same instance that was
        // posted.
        val removed = Runnable { ran += 10 }
        AoPool.postUIDelay(removed, 100)
        AoPool.postUIDelay({ ran += 1 }, 100)
        AoPool.removeUITask(removed)
        // Advancing the paused main looper by 200 ms passes both 100 ms delays. Only the task that
        // was not removed runs, so `ran` is 1 and not 11.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(1, ran)

        var uiOnMain: Boolean? = null
        // The work hops from the logic pool back to the UI thread, so isOnMain is checked from a
        // task that was posted off the main thread.
        AoPool.executeLogic { AoPool.runOnUIThread { uiOnMain = AoPool.isOnMain() } }
        waitUntil("the UI task") { uiOnMain != null }
        assertTrue(uiOnMain!!)
    }

    @Test
    fun requestRunsThroughTheRegisteredNetworkAndAFailureKeepsItsCode() {
        // from("SETTINGS") resolves to the AoFromSource.settings constant, as the next assertions
        // show, and the builder fills in the GET method, the 60 000 ms read timeout and the HOST
        // library type.
        val request = AoNetRequest.Builder(server.baseUrl + "getAppConfig", AoFromSource.from("SETTINGS")).build()
        assertEquals("GET", request.method)
        assertEquals(AoFromSource.settings, request.from)
        assertEquals(60_000L, request.readTimeOut)
        assertEquals(AoRequestType.HOST, request.requestLibType)

        // execute() is synchronous and returns only after the server has answered.
        val response = AoNet.newCall(request).execute()
        assertTrue(response.isSuccessful)
        // The server's getAppConfig answers JSON whose data.advertising is 1.
        assertEquals(1, response.jsonBody()!!.getJSONObject("data").getInt("advertising"))
        assertTrue(response.contentType()!!.startsWith("application/json"))

        // The request below still names the live server, yet it fails. That shows AoNet sends
        // requests through the network client whose base URL comes from this property.
        System.setProperty(AuthNetworkClient.BASE_URL_PROPERTY, BackendServer().start().also { it.stop() }.baseUrl)
        val failed = AoNet.newCall(AoNetRequest.Builder(server.baseUrl + "getAppConfig", AoFromSource.default_).build()).execute()
        // A failed transport is returned as a response with code -1, the throwable and an empty
        // string body, not thrown.
        assertEquals(-1, failed.code)
        assertFalse(failed.isSuccessful)
        assertNotNull(failed.throwable)
        assertEquals("", failed.stringBody())
    }

    @Test
    fun formBodyEncodesItsParams() {
        val body = UrlEncodedBody()
        // linkedMapOf keeps "name" before "page". The space is encoded as '+', and non-ASCII
        // characters become UTF-8 percent escapes.
        body.writeParams(linkedMapOf("name" to "短 视频", "page" to "2"))
        val out = ByteArrayOutputStream()
        body.writeTo(out)
        assertEquals("name=%E7%9F%AD+%E8%A7%86%E9%A2%91&page=2", out.toString())
        // contentLength must equal the bytes that writeTo actually wrote, so a header built from
        // it matches the body.
        assertEquals(out.size().toLong(), body.contentLength())
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", body.contentType())
    }

    @Test
    fun downloadWritesTheFileOnceAndRefusesWhatItCannotKeep() {
        val url = server.baseUrl + "getAppConfig"
        val target = File(app.filesDir, "config.json")
        val callback = Download()
        // The task id 1 is also its key in TaskRegistry.
        val task = BdpDownloadTask(1, app, AoDownloadRequest(url, target), callback)
        // The task is registered by hand so the test can check below that the finished job takes
        // it out again.
        TaskRegistry.tasks[1] = task
        // Progress reaches the callback on the logic thread, held here until the download is done:
        // progress queued before the finish is then dropped.
        val logicHeld = java.util.concurrent.CountDownLatch(1)
        // Blocks the logic thread until countDown is called, so any progress delivery queued
        // during the download cannot run before the finish.
        AoPool.executeLogic { logicHeld.await() }
        // invoke() runs the whole download on the test thread and returns once it is finished.
        BdpDownloadQueueJob(task, 1).invoke()
        assertEquals(200, callback.finished!!.code)
        assertTrue(target.readText().contains("advertising"))
        // A finished job removes its own entry from TaskRegistry.
        assertFalse(TaskRegistry.tasks.containsKey(1))
        logicHeld.countDown()
        // A marker task posted after the latch is released; once it has run, anything queued on
        // the logic thread before it has had its turn.
        var drained = false
        AoPool.executeLogic { drained = true }
        waitUntil("the logic thread") { drained }
        assertTrue(callback.progress.isEmpty())
        // Running the same task a second time yields -201 instead of downloading again.
        assertEquals(-201, task.execute2().code)

        // The MD5 of the downloaded file becomes the expected checksum for the requests below.
        val md5 = IOUtils.calculateMD5(target)!!
        assertEquals(200, BdpDownloadTask(2, app, AoDownloadRequest(url, File(app.filesDir, "a.json"), md5 = md5), null).execute2().code)
        // Replacing the first hex digit with '0' gives a checksum that does not match. The result
        // is -1, and the target file is not left behind.
        assertEquals(-1, BdpDownloadTask(3, app, AoDownloadRequest(url, File(app.filesDir, "b.json"), md5 = "0" + md5.drop(1)), null).execute2().code)
        assertFalse(File(app.filesDir, "b.json").exists())
        // A maxLength of 10 bytes is less than the config body, and the request yields -202.
        assertEquals(-202, BdpDownloadTask(4, app, AoDownloadRequest(url, File(app.filesDir, "c.json"), maxLength = 10), null).execute2().code)
        // A request with no target file yields -100.
        assertEquals(-100, BdpDownloadTask(5, app, AoDownloadRequest(url, null), null).execute2().code)
    }

    @Test
    fun imageViewLoadsThroughTheImageService() {
        val file = File(app.cacheDir, "cover.png")
        // Writes a real 8×8 PNG so that the image service has a decodable file.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = AoImageView(app).apply { layoutParams = android.view.ViewGroup.LayoutParams(8, 8) }
        // A local absolute path is passed as the "remote" source. Loading is asynchronous, so the
        // test polls until the view has a drawable.
        view.loadRoundRemote(file.absolutePath)
        waitUntil("the cover") { view.drawable != null }
    }

    @Test
    fun toastsShowFromAnyThread() {
        // On the main thread, the toast is shown at once.
        ToastUtils.showToast(app, "已关注")
        assertEquals("已关注", ShadowToast.getTextOfLatestToast())
        // From a background thread the toast is posted to the main looper. Without the idle()
        // below, the latest toast would still be the first one.
        Thread { ToastUtils.showToast(app, "关注失败", android.widget.Toast.LENGTH_LONG) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast())
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun settingsAnswerNothingAndStorageIsTheHosts() {
        val settings = ServiceLocator.instance.get(AoSDKSettingsService::class.java)
        assertNull(settings.getSettings("feed"))
        // Even after an update, getSettings still returns null for "feed".
        settings.updateSettings(true, "test")
        assertNull(settings.getSettings("feed"))
        // PreferenceHelper with mode 1 writes into the same "ao_kv" file that the app's own
        // getSharedPreferences reads. commit() is synchronous, so the value can be read back at
        // once.
        PreferenceHelper.getSharedPreferences(app, "ao_kv", 1).edit().putString("k", "v").commit()
        assertEquals("v", app.getSharedPreferences("ao_kv", 0).getString("k", null))
    }

    @Test
    fun resultWrapperRunsTheMatchingBranch() {
        var failedWith = 0
        var succeeded: String? = null
        // onFailure and onSuccess each return the result, so they chain, and only the branch that
        // matches the result's state runs its block.
        val failure = AoCodeResult.failure<String>(404).onFailure { failedWith = it }.onSuccess { succeeded = it }
        assertTrue(failure.isFail)
        assertEquals(404, failedWith)
        assertNull(succeeded)
        // Building from a value gives a success, so here only onSuccess runs.
        AoCodeResult<String>("ok").onFailure { failedWith = it }.onSuccess { succeeded = it }
        assertEquals("ok", succeeded)
    }

    @Test
    fun debugStaysOffWithoutTheMatchingKey() {
        assertFalse(AoDebug.isDebug())
        val flag = File(app.externalCacheDir, "debug.flag")
        // The file holds arbitrary bytes, so the key check must reject it and debugging stays off.
        flag.writeBytes(ByteArray(64) { it.toByte() })
        assertFalse(AoDebug.checkShouldDebug(app))
        assertFalse(AoDebug.verifyDebugKey(flag.absolutePath))
    }

    /**
     * Only awemeId, count and maxCursor vary. Every other fetchFeed argument is fixed at null,
     * false or 0.
     */
    private fun fetch(awemeId: String? = null, count: Int? = null, maxCursor: Int? = null) = FeedRepository.INSTANCE.fetchFeed(
        app, awemeId, null, null, null, false, null, 0, count, null, maxCursor, null, null, null, null,
    )

    @Test
    fun feedFetchPagesThroughTheServerAndAnEmptyPageIsNoError() {
        // The requested id comes first, followed by the server's list without it: 5, then 1 and 2
        // for a count of 3.
        val first = fetch(awemeId = "7000000000000000005", count = 3).response!!
        assertEquals(listOf("7000000000000000005", "7000000000000000001", "7000000000000000002"), first.awemeList!!.map { it.aid })
        assertNotNull(first.logInfo!!.imprId)
        // Each fetch reports ao_feed_request_result, with is_success "1" for this successful page.
        assertEquals("ao_feed_request_result" to "1", events().last().let { it.first to it.second.getString("is_success") })
        // maxCursor 3 moves past the first three ids, so the next page begins at ...0004.
        val second = fetch(count = 3, maxCursor = 3).response!!
        assertEquals("7000000000000000004", second.awemeList!!.first().aid)

        // A cursor of 30 lies past the end of the list and gives an empty page with no error.
        val past = fetch(count = 3, maxCursor = 30)
        assertNull(past.error)
        assertTrue(past.response!!.awemeList!!.isEmpty())

        // The same unreachable-server setup as in the request test makes fetchFeed return an error
        // with a null response, not throw.
        System.setProperty(AuthNetworkClient.BASE_URL_PROPERTY, BackendServer().start().also { it.stop() }.baseUrl)
        val failed = fetch()
        assertNull(failed.response)
        assertNotNull(failed.error)
    }

    @Test
    fun preloadFetchesIntoTheCacheAndThePipelineStopsWhatItMust() {
        val id = "7000000000000000007"
        // Removing the entry first stops an earlier test's cached value from satisfying the wait
        // below.
        PreloadRegistry.cachePool.remove(id)
        AwemePreloader.INSTANCE.preload(listOf(AosAwemePreloadModel(id)))
        // Preloading is asynchronous, so the test polls until the cached entry exists and is still
        // valid.
        waitUntil("the preloaded video") { PreloadRegistry.cachePool.get(id)?.isValid() == true }
        assertEquals(id, (PreloadRegistry.cachePool.get(id)!!.data as Aweme).aid)

        val pipeline = AwemePreloader.preloadBuffer
        // An id that is already cached and valid is intercepted before it is fetched.
        assertEquals("data already in PreloadDataCachePool and validate", pipeline.process(AosAwemePreloadModel(id))!!.reason)
        assertEquals("PreloadModel id is empty!", pipeline.process(AosAwemePreloadModel(""))!!.reason)
        // Three onRetry calls reach the retry limit, so the pipeline refuses the model.
        val tried = AosAwemePreloadModel("7000000000000000008").apply { repeat(3) { onRetry() } }
        assertTrue(pipeline.process(tried)!!.reason.contains("MaxFailedRetryTimes"))

        // An expired entry is dropped, and the item goes through to be fetched again.
        PreloadRegistry.cachePool.put("7000000000000000009", CacheEntry<Any>(Aweme("7000000000000000009"), System.currentTimeMillis() - 1))
        // validate reports the model as not intercepted and evicts the expired entry as a side
        // effect.
        assertFalse(PreloadCachedDataStrategy<AosAwemePreloadModel>(PreloadRegistry.cachePool).validate(AosAwemePreloadModel("7000000000000000009")).intercepted)
        assertNull(PreloadRegistry.cachePool.get("7000000000000000009"))
    }

    @Test
    fun cachePoolDropsExpiredEntriesThenItsOldestFifthPastItsLimit() {
        val pool = CachePool()
        val now = System.currentTimeMillis()
        (1..100).forEach { pool.put("v$it", CacheEntry<Any>(it, now + 60_000)) }
        // Reading v1 marks it as recently used, so it survives the trim below.
        pool.get("v1")
        // The expired entry does not stay: after 101 puts the map still holds 100, and get returns
        // null for it.
        pool.put("expired", CacheEntry<Any>(0, now - 1))
        assertEquals(100, pool.normalMap.size)
        assertNull(pool.get("expired"))

        // The 101st live entry goes over the limit, and the oldest fifth is dropped. That is 20
        // entries, v2 to v21, because v1 was refreshed, which leaves 101 − 20 = 81.
        pool.put("v101", CacheEntry<Any>(101, now + 60_000))
        assertEquals(81, pool.normalMap.size)
        assertNotNull(pool.get("v1"))
        assertNull(pool.get("v2"))
        assertNull(pool.get("v21"))
        assertNotNull(pool.get("v22"))
    }

    @Test
    fun feedModelAdaptersReadWhatTheServerSends() {
        // Any non-zero integer reads as true, and only 0 reads as false.
        assertEquals(true, IntAsBooleanAdapter().fromJson("2"))
        assertEquals(false, IntAsBooleanAdapter().fromJson("0"))
        assertNull(IntAsBooleanAdapter().fromJson("null"))
        // A JSON string where an integer is expected throws JsonParseException and is not read as
        // false.
        assertThrows(com.google.gson.JsonParseException::class.java) { IntAsBooleanAdapter().fromJson("\"yes\"") }
        // CRLF line endings become plain LF.
        assertEquals("a\nb", ReplaceLineEndAdapter().fromJson("\"a\\r\\nb\""))
        // The nested JSON is re-serialised compactly, without the spaces from the input.
        assertEquals("{\"x\":[1,2]}", JsonToStringAdapter().fromJson("{\"x\": [1, 2]}"))
        // JSON embedded in a string is parsed into a GroupSourceModel. A string that cannot be
        // parsed still yields a model, with a null groupSource, and does not throw.
        assertEquals(3, (ExtraAsStringAdapter().fromJson("\"{\\\"ao_group_source\\\":3}\"") as GroupSourceModel).groupSource)
        assertNull((ExtraAsStringAdapter().fromJson("\"not json\"") as GroupSourceModel).groupSource)
        assertFalse(Commerce3DVideo().valid())
        // A default Commerce3DVideo is invalid. With a VideoModel and a VideoInfo present, it
        // becomes valid.
        assertTrue(Commerce3DVideo(null, VideoModel(), VideoInfo(), 0, null, null, null, null).valid())
    }

    private fun events() = sentEvents()

    @Test
    fun reportsSendTheirEventWithPageStateAndCommonParams() {
        val reporter = ServiceLocator.instance.get(IEventReportService::class.java)
        // The page's aweme supplies fields to later events: author u1, group_source 2 from its
        // extra, and the video that gives video_type_inner.
        val aweme = Aweme("7000000000000000003", author = AwemeAuthor("u1"), video = Video(PlayAddress(1280, 720)), extra = GroupSourceModel().apply { groupSource = 2 })
        // The scene id set here shows up as inner_enterance_scene_id in later events.
        reporter.setEnterFromSceneId("push")
        // "homepage_hot" counts as the feed recommend page and not as a personal page.
        reporter.setCurrentPageInfo("homepage_hot", aweme, false)
        assertTrue(reporter.isAtFeedRecommendPage())
        assertFalse(reporter.isAtPersonalPage())
        // The late provider's params are merged into each event, adding host_tab.
        reporter.setBusinessCommonParamsMergeLateProvider(JSONObject().put("host_tab", "video"))

        reporter.reportDislike("homepage_hot", "u1", aweme.aid!!, "impr-1", "{}", true, null)
        val (name, params) = events().last()
        assertEquals("dislike", name)
        assertEquals(aweme.aid, params.getString("group_id"))
        assertEquals(1, params.getInt("is_following"))
        assertEquals(0, params.getInt("is_first"))
        assertEquals("LONG_VIDEO", params.getString("video_type_inner"))
        assertEquals(2, params.getInt("group_source"))
        assertEquals("push", params.getString("inner_enterance_scene_id"))
        assertEquals("video", params.getString("host_tab"))

        // The auth click takes enter_from and author_id from the current page info, and DIGG is
        // written as "digg".
        reporter.reportAwemeAuthClick(LoginTriggerSourceType.DIGG, LoginPushType.DIALOG, LoginClickPosition.CONFIRM, null, null)
        events().last().second.let {
            assertEquals("homepage_hot", it.getString("enter_from"))
            assertEquals("u1", it.getString("author_id"))
            assertEquals("digg", it.getString("trigger_source"))
        }
        // The params given to reportCsjEvent pass through into the sent event.
        reporter.reportCsjEvent("csj_show", JSONObject().put("ad_id", "a1"))
        assertEquals("a1", events().last().second.getString("ad_id"))

        // Calling with the page name alone switches the page, and "others_homepage" counts as a
        // personal page.
        reporter.setCurrentPageInfo("others_homepage")
        assertTrue(reporter.isAtPersonalPage())
    }

    @Test
    fun securityCallbacksAnswerWhatTheirCodeComputes() {
        assertNull(ms.bd.c.b.call(DouyinSdk.SECURITY_INIT, 0, "", null))
        // After the init call, UDTIWh holds the application as its context.
        assertEquals(app, ms.bd.c.q1.UDTIWh.context)
        val metrics = app.resources.displayMetrics
        // The screen size answer is width*height in pixels from the display metrics, for example
        // "1080*1920".
        assertEquals("${metrics.widthPixels}*${metrics.heightPixels}", ms.bd.c.b.call(DouyinSdk.SECURITY_SCREEN_SIZE, 0, "", null))

        // Installs a package and registers it as an input method, so the input-method answer has
        // an entry whose source directory is known.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.example.ime"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.ime"; sourceDir = "/data/app/ime.apk" }
        })
        val imm = app.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        shadowOf(imm).setInputMethodInfoList(listOf(android.view.inputmethod.InputMethodInfo("com.example.ime", "com.example.ime.Ime", "Ime", null)))
        // The answer is the x.b.a.a(app) value, then the "[<!>]" separator, then the input
        // method's APK path.
        assertEquals(x.b.a.a(app) + "[<!>]/data/app/ime.apk", ms.bd.c.b.call(DouyinSdk.SECURITY_INPUT_METHODS, 0, "", null))
    }

    @Test
    fun lottieAnimatorPlaysTheWrappedCompositionAndTellsItsListener() {
        // A minimal composition of 60 frames at 30 fps with no layers, which is enough to start
        // and cancel.
        val json = """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""
        val animator = LottieDrawableAnimator(com.airbnb.lottie.LottieDrawable())
        animator.setLottieWrapper(LottieWrapperDrawable(com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(json, null).value))
        val events = ArrayList<String>()
        // The listener records only start and cancel, so the final list also shows that no other
        // callbacks were recorded.
        animator.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) { events += "start" }
            override fun onAnimationCancel(animation: android.animation.Animator) { events += "cancel" }
        })
        animator.setSpeed(2f)
        assertEquals(2f, animator.speed)
        animator.start()
        assertTrue(animator.isRunning)
        // Cancelling stops the animation and fires onAnimationCancel after the earlier start.
        animator.cancelAnimation()
        assertFalse(animator.isRunning)
        assertEquals(listOf("start", "cancel"), events)
        // A wrapper that holds something other than a composition is rejected with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { animator.setLottieWrapper(LottieWrapperDrawable("not a composition")) }
    }

    @Test
    fun sourceFactoryPicksItsUrlByExpiryAndNamesItsCodec() {
        val request = PlayRequest().apply {
            vid = "v1"
            codec = "h264"
            urls = listOf("https://cdn.example/main.mp4", "https://cdn.example/backup.mp4")
            // expireTime is in seconds, set one hour ahead here.
            expireTime = System.currentTimeMillis() / 1000 + 3600
        }
        val valid = VideoUrlSourceFactory.INSTANCE.buildSource(request)
        assertEquals("v1", valid.vid)
        // While the URLs have not expired, the backup URL is chosen. Its cacheKey is the MD5 of
        // that URL.
        assertEquals("https://cdn.example/backup.mp4", valid.items.single().url)
        assertEquals("h264", valid.items.single().encodeType)
        assertEquals(com.ss.ttvideoengine.TTVideoEngine.computeMD5("https://cdn.example/backup.mp4"), valid.items.single().cacheKey)

        // One second in the past counts as expired, and the main URL is chosen instead.
        request.expireTime = System.currentTimeMillis() / 1000 - 1
        request.codec = "vp9"
        val expired = VideoUrlSourceFactory.INSTANCE.buildSource(request).items.single()
        assertEquals("https://cdn.example/main.mp4", expired.url)
        // The codec "vp9" is reported as "h265".
        assertEquals("h265", expired.encodeType)
    }
}
