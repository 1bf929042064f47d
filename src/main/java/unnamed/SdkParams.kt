package unnamed

import android.annotation.SuppressLint
import android.content.Context

/**
 * The ids and app details that the ad SDK starts with; App fills them before initSdks.
 */
@SuppressLint("StaticFieldLeak")
object SdkParams {
    var context: Context? = null
    var extra = ""
    var version = ""
    var channel = ""
    var appId = ""
    var placementId = ""
}
