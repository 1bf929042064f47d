package unnamed

import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/**
 * A click listener that ignores a second tap within half a second.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(IntervalClickListener(CLICK_INTERVAL_MS, this, action))
