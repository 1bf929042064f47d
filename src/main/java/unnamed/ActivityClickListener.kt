package unnamed

import android.app.Activity
import android.view.View

/**
 * Goes back, as the back key does.
 */
class ActivityClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
