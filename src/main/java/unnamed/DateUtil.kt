package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Days as the app stores them, and the time the last interstitial ad was shown; the screens that
 * show one call update right after.
 */
object DateUtil {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    var lastInterstitialTime = 0L
        private set

    fun update() {
        lastInterstitialTime = System.currentTimeMillis()
    }
}
