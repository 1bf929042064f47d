/*
 * Forwards process lifecycle events to an optional ForegroundListener. ON_START is reported as
 * entering the foreground and ON_STOP as going to the background, while pause and resume are only
 * logged. Each callback logs its event name before notifying the listener.
 */
package com.jallenia.videoduoduo.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.LogUtil

/**
 * 进程生命周期观察者
 */
class ProcessLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        LogUtil.logEvent("onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        LogUtil.logEvent("onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        LogUtil.logEvent("onStart")
        listener?.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        LogUtil.logEvent("onStop")
        listener?.onBackground()
    }

    /**
     * Events that fire while this is null are dropped and are not replayed once a listener is set.
     */
    var listener: ForegroundListener? = null


    /**
     * 前后台状态监听器
     */
    interface ForegroundListener {

        /**
         * 切换到前台
         */
        fun onForeground()

        /**
         * 切换到后台
         */
        fun onBackground()
    }
}
