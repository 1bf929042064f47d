/*
 * View click handler that runs onLogin first and then dismisses the given LoadingDialog.
 */
package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

class LoginFailCloseClick(
    val onLogin: () -> Unit,
    private val dialog: LoadingDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
