package unnamed

import android.widget.TextView

/**
 * Texts built from parts.
 */
object TextHelper {
    /** Shows the text after its prefix, e.g. "≈0.10". */
    fun setTextWithPrefix(prefix: String, text: String, view: TextView) {
        view.text = prefix + text
    }
}
