package unnamed

import java.util.Calendar

/**
 * Whether this time in milliseconds falls on today's date; the daily counters and the float
 * packages' cool-downs start again on a new day.
 */
fun Long.isOneMinuteAgo(): Boolean {
    val then = Calendar.getInstance().apply { timeInMillis = this@isOneMinuteAgo }
    val now = Calendar.getInstance()
    return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}
