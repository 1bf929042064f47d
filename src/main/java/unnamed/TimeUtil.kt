package unnamed

/**
 * Countdown texts.
 */
object TimeUtil {
    /** Seconds as minutes and seconds, e.g. 600 as "10:00" and 59 as "00:59". */
    fun formatCountDown(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
