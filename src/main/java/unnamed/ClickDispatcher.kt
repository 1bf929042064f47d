package unnamed

import android.view.View
import com.jallenia.videoduoduo.dialog.CertificationDialog

/**
 * The certification dialogs' buttons: 11 is the success dialog's confirm, which runs the dialog's
 * confirm action; every button then closes the dialog.
 */
class ClickDispatcher(private val index: Int, private val dialog: CertificationDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 11) dialog.confirmAction?.invoke()
        dialog.dismiss()
    }
}
