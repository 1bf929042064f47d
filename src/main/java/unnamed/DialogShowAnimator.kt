package unnamed

import android.content.DialogInterface
import android.view.View

/**
 * Animates a dialog's content in as it shows: style 0 grows it from the middle, style 1 slides it up.
 */
class DialogShowAnimator(private val style: Int, private val dialog: LoadingDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        val content = dialog.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        if (style == 1) {
            content.translationY = content.resources.displayMetrics.heightPixels / 4f
            content.animate().translationY(0f).setDuration(250).start()
        } else {
            content.scaleX = 0.6f
            content.scaleY = 0.6f
            content.animate().scaleX(1f).scaleY(1f).setDuration(250).start()
        }
    }
}
