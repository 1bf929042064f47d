package unnamed

import android.view.View

/**
 * A tick box: each tap selects or unselects the view.
 */
class SelectorClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
