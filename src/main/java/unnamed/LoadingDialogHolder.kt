package unnamed

/**
 * The loading dialog on screen, if any, so that a timeout or a screen's end can close it.
 */
object LoadingDialogHolder {
    var dialog: LoadingDialog? = null
}
