package unnamed

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/**
 * A click listener that ignores a second tap within half a second.
 */
fun View.onClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}
