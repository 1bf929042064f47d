package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

class LoginFailNotNowClick(
    val onLogin: () -> Unit,
    private val dialog: LoadingDialog
) : Function1<View, Unit> {
    /**
     * onLogin runs first, then the dialog is dismissed, as in LoginFailVisitClick.
     */
    override fun invoke(it: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
