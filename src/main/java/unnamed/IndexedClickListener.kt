/*
 * A click listener that finishes the given activity, whichever view was tapped.
 */
package unnamed

import android.app.Activity
import android.view.View

/**
 * Closes the page.
 */
class IndexedClickListener(private val index: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
