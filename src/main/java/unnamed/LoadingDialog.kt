package unnamed

import android.app.Dialog
import android.content.Context
import com.cssf.prizemoney.R

/**
 * The app's dialog frame: no title, a see-through window, content set by the caller.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {
    /** How far the shown work has got, from 0. */
    var progress: Float = 0f
}
