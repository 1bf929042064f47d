/*
 * Backs the content SDK's host services with Android and library pieces: app details from the
 * package manager and secure settings, logs to Logcat, threads from shared executors, images
 * through Glide, storage in shared preferences, HTTP through the SDK's OkHttp client, and events
 * kept in memory. The executors and the HTTP client sit in private companion objects, so every
 * instance of those services shares the same threads and connections. The network service's
 * interceptor reads the application from AoContext on each request to look up the PPE headers.
 */
package com.bytedance.android.douyin_sdk.internal.awemeopen

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.awemeopen.BdpResponseBody
import com.bytedance.awemeopen.CommonParams
import com.bytedance.awemeopen.EventReport
import com.bytedance.awemeopen.Headers
import com.bytedance.awemeopen.HostRequest
import com.bytedance.awemeopen.HostResponse
import com.bytedance.awemeopen.NetCall
import com.bytedance.awemeopen.PpeUrlMapper
import com.bytedance.awemeopen.infra.base.event.ParamsProvider
import com.bytedance.android.douyin_sdk.internal.PPEHelper
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.awemeopen.servicesapi.image.AoLoadImageOptions
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONObject
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient

/** The host's details for the content SDK, from the app; the app is a release build. */
class AppHostService(private val app: Application, private val channel: String, private val appId: String) : AoHostService {
    /**
     * No URL mapper: requests keep their URLs, and any PPE headers are added by the network
     * service's interceptor.
     */
    override fun getPpeUrlMapper(): PpeUrlMapper? = null

    /**
     * The default locale's country code, such as "US"; it is an empty string when the locale has
     * no country.
     */
    override fun getRegion(): String = Locale.getDefault().country

    override fun getChannel() = channel

    /**
     * ANDROID_ID from secure settings; DouyinSdk passes it, or an empty string when it is null, to
     * the UtUid fetch.
     */
    override fun getDeviceId(): String? = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Read from the package info on each call, not cached.
     */
    override fun getAppVersion(): String? = app.packageManager.getPackageInfo(app.packageName, 0).versionName

    /**
     * longVersionCode needs API 28; it joins versionCodeMajor in the high 32 bits with versionCode
     * in the low ones.
     */
    override fun getVersionCode() = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode

    override fun getAppId() = appId

    /**
     * The manifest label resolved to text, such as a string resource's value.
     */
    override fun getAppName() = app.applicationInfo.loadLabel(app.packageManager).toString()

    override fun isDebugMode() = false

    override fun isLoginFailureToastDisabled() = false
}

/**
 * Passes info and error logs straight to Logcat under the caller's tag.
 */
class LogcatLogService : AoLogService {
    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

/** Logic on one thread, IO on a pool, UI work on the main looper; the threads are shared by every start. */
class ExecutorThreadService : AoThreadService {
    /**
     * Main-looper handler used for posted, delayed and removed UI tasks.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Logic tasks run one at a time, in the order they were submitted, on one shared thread.
     */
    override fun executeLogic(task: Runnable) = logic.execute(task)

    /**
     * IO tasks go to a cached pool that reuses idle threads and starts new ones when all are busy.
     */
    override fun executeIO(task: Runnable) = io.execute(task)

    override fun runOnUIThread(task: Runnable) {
        // On the main thread the task runs at once and finishes before this returns; elsewhere it
        // is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    /**
     * Always posted, even from the main thread; the delay is in milliseconds.
     */
    override fun postUIDelay(task: Runnable, delayed: Long) {
        main.postDelayed(task, delayed)
    }

    /**
     * Removes pending posts of this exact task; a task already running is not stopped.
     */
    override fun removeUITask(task: Runnable) = main.removeCallbacks(task)

    private companion object {
        // Companion-held, so all instances share these executors; nothing here shuts them down.
        val logic = Executors.newSingleThreadExecutor()
        val io = Executors.newCachedThreadPool()
    }
}

/** Loads the first URL into the options' view through Glide. */
class GlideImageService : AoImageService {
    override fun loadImage(context: Context, options: AoLoadImageOptions) {
        // No target view means nothing is loaded.
        val target = options.target ?: return
        var request = RequestOptions()
        if (options.centerCrop) request = request.centerCrop()
        if (options.round) request = request.circleCrop()
        // Only the first URL is loaded; with no URLs the model is null, which Glide treats as a
        // failed load.
        Glide.with(context).load(options.urls.firstOrNull()).apply(request).into(target)
    }
}

class PreferencesKVStorageService : AoKVStorageService {
    /**
     * Each name is its own private preferences file; the same name gives back the same preferences
     * object.
     */
    override fun getKVStorage(context: Context, name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * Runs the SDK's requests through the SDK's HTTP client, so they go where "douyin.baseUrl" points
 * when it is set; a failed request answers code -1 with its error. With the PPE switch on, each
 * request carries the PPE headers.
 */
class OkHttpNetworkService : AoNetworkService {
    private companion object {
        /**
         * Built from the auth client, so it shares its connection pool and keeps its base-URL
         * interceptor; this one is added after it.
         */
        val client = AuthNetworkClient.client.newBuilder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // PPE headers replace any headers of the same name; when the helper returns null the
            // request goes unchanged.
            PPEHelper.getPPEHeader(AoContext.getApplication())?.forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }.build()
    }

    override fun request(request: HostRequest): HostResponse = try {
        // Blocks the calling thread until the answer arrives.
        val response = NetCall(client, request).call.execute()
        val headers = Headers.HeadersBuilder().apply {
            // Copies every header pair, repeated names included.
            response.headers.forEach { (name, value) -> add(name, value) }
        }.build()
        // The body's stream is left open for the SDK to read; its length is -1 when unknown.
        val body = response.body?.let {
            BdpResponseBody(it.contentType()?.toString().orEmpty(), it.contentLength(), it.byteStream())
        }
        // Non-2xx answers come back here with their own code; only an IOException becomes the -1
        // answer.
        HostResponse(response.code, response.message, request.url, headers, body, null)
    } catch (e: IOException) {
        // Code -1 with the exception's text as the message; other exception types are not caught
        // here.
        HostResponse(-1, e.toString(), request.url, Headers.EMPTY, null, e)
    }
}

/**
 * The analytics backend cannot be had: each event is logged and kept, the latest 200, where
 * [sent] reads them. The host adds no params of its own.
 */
class RecordingEventService : AoEventService {
    /**
     * Recent events, each a name with its merged params, oldest first; copy-on-write lets readers
     * iterate while events arrive.
     */
    val sent = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    /**
     * Volatile so a provider set on one thread is seen by senders on another.
     */
    @Volatile
    private var mergeLate: ParamsProvider? = null

    override fun sendEvent(name: String, params: JSONObject) {
        val final = getFinalEventParams(name, params)
        Log.d("AoEvent", "$name $final")
        sent += name to final
        // Append, then trim: the 201st event pushes the size to 201 and removes the first, leaving
        // 200.
        if (sent.size > 200) sent.removeAt(0)
    }

    /**
     * Always empty, a new JSONObject on each call.
     */
    override fun getBusinessCommonParams() = CommonParams(JSONObject())

    override fun setBusinessCommonParamsMergeLate(provider: ParamsProvider) {
        mergeLate = provider
    }

    /**
     * Merges in order: common params, then the caller's, then the merge-late provider's, passed as
     * null when none is set.
     */
    override fun getFinalEventParams(name: String, params: JSONObject) = JSONObject().also {
        EventReport.mergeJson(it, getBusinessCommonParams().params)
        EventReport.mergeJson(it, params)
        EventReport.mergeJson(it, mergeLate?.params)
    }
}
