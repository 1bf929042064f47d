/*
 * View click handler that runs onLogin, then dismisses the LoadingDialog; it behaves the same as
 * LoginFailCloseClick.
 */
package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

// 登录失败弹窗点击1
class LoginFailVisitClick(
    val onLogin: () -> Unit,
    private val dialog: LoadingDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        onLogin.invoke()
        dialog.dismiss()
    }
}
