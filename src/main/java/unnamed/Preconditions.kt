/*
 * Lets Java callers attach a click action that ignores repeat taps within half a second.
 */
package unnamed

import android.view.View

object Preconditions {
    fun setOnClick(view: View, action: (View) -> Unit) = view.onClick(action)
}
