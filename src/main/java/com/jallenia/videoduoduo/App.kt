/*
 * Sets up process-wide state when the application starts: a global context, an app-wide
 * ViewModelStore, storage, toasts, a background-transition observer, version and channel values in
 * AppInfo and SdkParams, a time-change receiver and a daily reset of a withdraw counter. onCreate
 * runs these steps in order, and later steps read the AppInfo version and channel fields that
 * earlier steps set. The channel comes from the APK unless its code is outside a fixed list. In
 * that case a JSON string from ChannelLoader is searched for hume_channel_id, falling back to the
 * APK value. The memory callbacks free Glide caches.
 */
package com.jallenia.videoduoduo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.jallenia.videoduoduo.config.AppConfig
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.config.ProcessLifecycleObserver
import com.jallenia.videoduoduo.receiver.TimeChangeBroadcastReceiver
import com.jallenia.videoduoduo.util.MMKVUtil
import com.didichuxing.doraemonkit.util.Utils
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import unnamed.ChannelLoader
import unnamed.ConfigListener
import unnamed.LogUtil
import unnamed.LinkedMapFactory
import unnamed.SdkParams
import unnamed.ToastUtil
import unnamed.TimeChangeRegistry
import unnamed.WeChatHelper

/**
 * Acts as the ViewModelStoreOwner for the whole process, so ViewModels obtained with this owner
 * live as long as the application.
 */
class App : Application(), ViewModelStoreOwner {
    //  全局共享的ViewModelStore
    private lateinit var mAppViewModelStore: ViewModelStore

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    companion object {
        // 创建一个 全局的context
        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can already be loaded when
        // onCreate starts.
        MultiDex.install(this)

    }

    override fun getResources(): Resources {
        //防止系统字体影响app字体大小比例混乱
        val res = super.getResources()
        val config = res.configuration
        // Resets fontScale to 1 on every resources lookup so the system font size setting does not
        // scale text; for example, a system scale of 1.3 becomes 1, and the update is skipped when
        // the scale is already 1.
        if (config.fontScale != 1f) {//非默认值
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    override val viewModelStore: ViewModelStore
        get() {
        // Returns the store created in onCreate; asking for it earlier throws, since the lateinit
        // field is still unset.
        return mAppViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        // 创建一个 全局的context
        globalContext = applicationContext
        mAppViewModelStore = ViewModelStore()
        val mConfig = AppConfig.instance
        WeChatHelper.getInstance().initWx(this)
        Utils.init(this)
        //注册应用退入后台监听
        val observer = ProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        // The observer is given a ConfigListener built from the AppConfig instance, so background
        // and foreground changes can reach it.
        observer.listener = ConfigListener(mConfig)
        MMKV.initialize(this)
        ToastUtil.init(this)
        // If the package lookup fails, the version name falls back to an empty string; it is later
        // passed on as SdkParams.version.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        AppInfo.channelInfo = versionName

        AppInfo.pendingChannel = AppInfo.loadChannelFromApk(
            this@App
        )
        // APK channels in this fixed list are kept as they are; any other value goes to the branch
        // that reads the ChannelLoader string.
        if (AppInfo.pendingChannel == "001" || AppInfo.pendingChannel == "002"
            || AppInfo.pendingChannel == "003" || AppInfo.pendingChannel == "004"
            || AppInfo.pendingChannel == "012" || AppInfo.pendingChannel == "022"
            || AppInfo.pendingChannel == "005"
            || AppInfo.pendingChannel == "011"
            || AppInfo.pendingChannel == "021"
        ) {
        } else {
            val context: Context = this.applicationContext
            val channel = getChannel(context)
            // Each JSON key becomes a map entry with its value read as a string, so
            // {"hume_channel_id":"x"} gives one entry; an empty string or any parse error leaves
            // the map null.
            val map = if (TextUtils.isEmpty(channel)) null else {
                try {
                    val json = JSONObject(channel)
                    val it: Iterator<String> = json.keys()
                    val maps: MutableMap<String, String> = HashMap()
                    while (it.hasNext()) {
                        val key = it.next().toString()
                        maps[key] = json.getString(key)
                    }
                    maps
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A null or empty map, or a missing hume_channel_id key, gives an empty id, which
            // triggers the fallback below to the APK channel.
            val channel_id = if (map != null && map.size > 0) {
                map["hume_channel_id"] ?: ""
            } else ""
            AppInfo.pendingChannel = channel_id
            if (channel_id == "" || AppInfo.pendingChannel == null) AppInfo.pendingChannel =
                AppInfo.loadChannelFromApk(this)
        }
        // A failed lookup stores 0 as AppInfo.sequence.
        val versionCode = try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
        AppInfo.sequence = versionCode
        AppInfo.realChannel = AppInfo.getChannelByManufacturer()
        LogUtil.getInstance()?.log(Log.DEBUG, AppInfo.tag, AppInfo.realChannel.name + "  " + AppInfo.realChannel.getValue())
        // A counter of 0 is treated as first launch: it is set to the current time in milliseconds
        // and has_start is written, which relies on MMKV being initialized above.
        if (LinkedMapFactory.counter == 0L) {
            LinkedMapFactory.counter = System.currentTimeMillis()
            MMKVUtil.put("has_start", true)
        }
        initPermissionReceiver()
        initWithdrawCount()
        val version:String = AppInfo.channelInfo
        val channel:String = AppInfo.pendingChannel
        // Filled from the version name and channel resolved above, so this must come after the
        // channel logic.
        SdkParams.context = this@App
        SdkParams.extra=""
        SdkParams.version=version
        SdkParams.channel=channel
        SdkParams.appId="YOUR_APP_ID"
        SdkParams.placementId= "100008"
        MMKV.initialize(this)
        ToastUtil.init(this)


        //友盟初始化
        UMConfigure.preInit(
            this,
            "YOUR_UMENG_APPKEY",
            AppInfo.pendingChannel
        )
        // 初始化其他东西（主线程）
        // 在这里初始化其他SDK
        mConfig.initSdks(this)
    }

    /**
     * Creates the shared receiver only when TimeChangeRegistry holds none, then registers it for
     * date changes, minute ticks and manual time changes. TIME_TICK only reaches receivers
     * registered in code, which is why registration happens here.
     */
    private fun initPermissionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED) // 每一天
        intentFilter.addAction(Intent.ACTION_TIME_TICK) // 每一分钟
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED) //修改时间
        if (TimeChangeRegistry.receiver == null) {
            TimeChangeRegistry.receiver = TimeChangeBroadcastReceiver()
        }
        registerReceiver(TimeChangeRegistry.receiver, intentFilter)
    }

    /**
     * Removes WITHDRAW_DAY_COUNT whenever the stored WITHDRAW_DAY is not today's local midnight in
     * epoch milliseconds; a missing value reads as 0, so the count is cleared.
     */
    private fun initWithdrawCount() {
        val withdrawDay: Long =
            MMKVUtil.get("WITHDRAW_DAY", 0L) as Long
        val calendar: Calendar = Calendar.getInstance()
        val zeroCalendar: Calendar = Calendar.getInstance()
        // clear() zeroes every field, milliseconds included, so the result is exactly midnight and
        // can be compared with the stored day.
        zeroCalendar.clear()
        zeroCalendar.set(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        if (withdrawDay != zeroCalendar.time.time) {
            MMKVUtil.delete("WITHDRAW_DAY_COUNT")
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.getInstance()?.log(Log.DEBUG, "onLowMemory")
        Glide.get(this).clearMemory();
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.getInstance()?.log(Log.DEBUG, "onTrimMemory")
        // When the UI becomes hidden the whole memory cache is cleared; at every level Glide then
        // trims by that level.
        if (level==TRIM_MEMORY_UI_HIDDEN){
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }
    /**
     * Loads ChannelLoader once per process, then returns the first non-empty of its first two
     * channel entries, or an empty string when both are empty.
     */
    private fun getChannel(context: Context): String {
        if (!ChannelLoader.initialized) {
            ChannelLoader.load(context)
            ChannelLoader.initialized = true
        }
        if (!ChannelLoader.initialized) {
            ChannelLoader.load(context)
            ChannelLoader.initialized = true
        }
        // 优先取第一个非空的渠道信息
        return if (!TextUtils.isEmpty(ChannelLoader.channels[0])) {
            ChannelLoader.channels[0]
        } else if (!TextUtils.isEmpty(ChannelLoader.channels[1])) {
            ChannelLoader.channels[1]
        } else ""
    }
}
