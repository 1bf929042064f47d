/*
 * Initializes the Douyin SDK once, then about two seconds later calls notifyTTAdLoadFinished on
 * the main dispatcher. init starts a single-use background HandlerThread, schedules that call on
 * it, and then calls the SDK's own init. The thread quits after its one task has run, and the
 * ready flag makes every later init call return at once.
 */
package com.jallenia.videoduoduo.util

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.bytedance.android.douyin_sdk.DouyinSdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.LogUtil

/**
 * 抖音sdk帮助类
 */
class DouyinSdkHelper {
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    var ready = false

    fun init(context: Context) {
        if (ready) {
            return
        }
        // Set before any setup and never reset, so every later call returns at the check above.
        ready = true
        handlerThread = HandlerThread("douyin").apply {
            start()
        }
        handler = Handler(handlerThread!!.looper)
        startTTAdSdkSuccess()
        DouyinSdk.getInstance().init(context,ready)
    }

    private fun startTTAdSdkSuccess() {
        // The 2000 ms wait runs on the "douyin" thread, and MainScope moves the SDK call onto the
        // main dispatcher.
        handler?.postDelayed({
            // 回到主线程通知抖音sdk穿山甲已初始化
            MainScope().launch {
                LogUtil.d("DouyinSdkHelper","\u7a7f\u5c71\u7532\u6210\u529f init ttad success")
                DouyinSdk.getInstance().notifyTTAdLoadFinished()
            }
            // Its one task done, the "douyin" thread ends.
            handlerThread?.quitSafely()
        }, 2000)
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first accesses get the same instance.
         */
        val INSTANCE by lazy { DouyinSdkHelper() }
    }
}
