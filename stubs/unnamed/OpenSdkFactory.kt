// Stand-in for the Douyin OpenSDK's factory (com.bytedance.sdk.open), which no registry here serves; the app's
// Douyin login reached it under a lost name. For an activity it gives the two Douyin apps, which can authorize when
// installed, and the call that sends them an authorization request.
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import java.lang.ref.WeakReference

object OpenSdkFactory {
    var clientKeyProvider: ClientKeyProvider? = null

    fun createContext(activity: Activity) = OpenApiContext(activity, clientKeyProvider?.clientKey.orEmpty())
}

class OpenApiContext(activity: Activity, clientKey: String) {
    val activityRef = WeakReference(activity)
    val douyinApp = AuthApp(activity, "com.ss.android.ugc.aweme")
    val liteApp = AuthApp(activity, "com.ss.android.ugc.aweme.lite")
    val authImpl = AuthImpl(clientKey)
}

class AuthApp(private val context: Context, private val packageName: String) {
    val remoteAuthEntryActivity = "$packageName.authorize.AuthorizeActivity"

    fun isAppSupportAuthorization() = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

class AuthImpl(val clientKey: String) {
    /** Starts the app's authorization entry with the request; false when it cannot be started. */
    fun authorize(activity: Activity?, request: Authorization.Request, targetPackage: String, remoteEntry: String): Boolean {
        if (activity == null || !request.checkArgs()) return false
        val bundle = Bundle()
        request.toBundle(bundle)
        bundle.putString("_bytedance_params_client_key", clientKey)
        bundle.putString("_bytedance_params_type_caller_package", activity.packageName)
        return try {
            activity.startActivity(Intent().setClassName(targetPackage, remoteEntry).putExtras(bundle))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
