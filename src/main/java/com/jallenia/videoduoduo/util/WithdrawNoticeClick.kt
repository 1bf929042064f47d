/*
 * On click, dismisses the LoadingDialog before calling onAllowClick, the reverse order of the
 * login-failure handlers.
 */
package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

// 提现提示弹窗点击允许
class WithdrawNoticeClick(
    private val dialog: LoadingDialog,
    val onAllowClick: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onAllowClick.invoke() // 允许回调
    }
}
