package unnamed

/**
 * Limits on how often a reward can be received.
 */
object ReceiveLimitChecker {
    private const val RECEIVE_INTERVAL_MS = 60_000L

    /** Whether a reward last received at this time allows the next one. */
    fun isExpired(lastReceiveTime: Long): Boolean = System.currentTimeMillis() - lastReceiveTime >= RECEIVE_INTERVAL_MS

    /** The seconds that a float packet received now waits before the next one: its whole cool-down. */
    fun checkLimit(coolDownSeconds: Long): Long = coolDownSeconds.coerceAtLeast(0)
}
