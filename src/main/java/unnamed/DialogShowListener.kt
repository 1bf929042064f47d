package unnamed

import android.content.DialogInterface

/**
 * Grows a dialog's content in as it shows.
 */
class DialogShowListener(dialog: LoadingDialog) : DialogInterface.OnShowListener by DialogShowAnimator(0, dialog)
