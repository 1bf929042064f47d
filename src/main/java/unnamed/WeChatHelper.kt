/*
 * Registers the app with the WeChat open SDK and keeps a weak reference to the activity most
 * recently created or resumed. initWx must run once with the Application. Tracker is one shared
 * object, and currentActivity returns null before any activity appears, after the tracked one is
 * destroyed, or once it has been collected.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * Registers the app with the WeChat open SDK and tracks the activity in front, which the SDK's
 * screens and the reward overlay need.
 */
class WeChatHelper private constructor() {

    fun initWx(app: Application) {
        // Callbacks are hooked first, so activities created earlier are only seen when they next
        // resume.
        app.registerActivityLifecycleCallbacks(Tracker)
        WXAPIFactory.createWXAPI(app, WX_APP_ID, true).registerApp(WX_APP_ID)
    }

    object Tracker : Application.ActivityLifecycleCallbacks {
        /**
         * Weak, so tracking an activity never keeps it alive after it finishes.
         */
        private var current: WeakReference<Activity>? = null

        fun currentActivity(): Activity? = current?.get()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            current = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Destroying some other, background activity leaves the tracked one in place.
            if (current?.get() === activity) current = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        /**
         * lazy builds the single helper on the first getInstance call.
         */
        private val helper by lazy { WeChatHelper() }

        fun getInstance() = helper
    }
}
