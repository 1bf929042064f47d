// Stand-in for the Douyin apps and Douyin's web authorization page, a sign-in service that cannot be had here:
// the user allows the app's authorization request, and the app's entry named in the request gets a new auth code
// and the scope granted; when a test asks, the user cancels and the entry gets an error instead.
package douyin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import java.util.UUID

object DouyinApp {
    /** Set by a test: the next request is cancelled by the user. */
    @Volatile
    var userCancels = false

    /** Answers the request carried in [request]; returns the auth code given, or null when cancelled. */
    fun answer(context: Context, request: Bundle): String? {
        val asked = Authorization.Request.fromBundle(request)
        val response = if (userCancels) {
            userCancels = false
            Authorization.Response(null, "user cancelled", null)
        } else {
            Authorization.Response(UUID.randomUUID().toString().replace("-", ""), "", asked.scope)
        }
        val callerPackage = request.getString("_bytedance_params_type_caller_package") ?: context.packageName
        context.startActivity(
            Intent().setClassName(callerPackage, asked.callerLocalEntry!!).putExtras(response.toBundle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return response.authCode
    }
}
