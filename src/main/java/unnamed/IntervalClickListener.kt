package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A click listener for the view that ignores taps within the interval after the last one it ran.
 */
class IntervalClickListener(private val intervalMs: Long, private val view: View, private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            action(view)
        }
    }
}
