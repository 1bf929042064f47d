package unnamed

import android.widget.TextView

/**
 * The text of a button that waits for its next video reward.
 */
object AdHelper {
    /** Shows the label followed by the seconds left, e.g. "看视频10:00". */
    fun showAd(label: String, secondsLeft: Long, view: TextView) {
        view.text = label + TimeUtil.formatCountDown(secondsLeft)
    }
}
