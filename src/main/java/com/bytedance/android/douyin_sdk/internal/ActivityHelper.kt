package com.bytedance.android.douyin_sdk.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

/**
 * Registered by IntegratedLiveAuth.init; tracks the most recently started activity for callers
 * that are not given one.
 */
internal object ActivityHelper : Application.ActivityLifecycleCallbacks {

    /**
     * Weak reference so the held activity can still be garbage-collected; null after that activity
     * stops.
     */
    var currentActivity: WeakReference<Activity>? = null

    override fun onActivityStarted(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Cleared only when the held activity stops, not when an older one stops after it.
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
