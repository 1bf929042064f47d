package unnamed

/**
 * The time the last interstitial ad was shown; the screens that show one call update right after.
 */
object DateUtil {
    var lastInterstitialTime = 0L
        private set

    fun update() {
        lastInterstitialTime = System.currentTimeMillis()
    }
}
