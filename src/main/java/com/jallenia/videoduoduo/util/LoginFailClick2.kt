package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

class LoginFailClick2(
    val onLogin: () -> Unit,
    private val dialog: LoadingDialog
) : Function1<View, Unit> {
    /**
     * onLogin runs first, then the dialog is dismissed, as in LoginFailClick1.
     */
    override fun invoke(it: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
