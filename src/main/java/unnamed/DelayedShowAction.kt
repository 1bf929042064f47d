package unnamed

import android.view.View

/**
 * Shows a view that was held back, such as a dialog's close button.
 */
class DelayedShowAction(private val view: View, private val index: Int) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
