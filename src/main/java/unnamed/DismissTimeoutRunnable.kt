package unnamed

/**
 * Closes the held loading dialog when it has waited too long.
 */
class DismissTimeoutRunnable : Runnable {
    override fun run() {
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
