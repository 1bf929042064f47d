package unnamed

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebSettings

/**
 * The WebView settings that exist from Android 8.0 on.
 */
object WebSettingsApi26 {
    @TargetApi(Build.VERSION_CODES.O)
    fun configure(settings: WebSettings) {
        settings.safeBrowsingEnabled = true
    }
}
