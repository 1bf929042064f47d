/*
 * Dismisses its LoadingDialog on click and does nothing else, so it behaves like
 * StartPlayCloseClick.
 */
package com.jallenia.videoduoduo.util

import android.view.View
import unnamed.LoadingDialog

// 开始玩弹窗点击1
class StartPlayOpenClick(private val dialog: LoadingDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // 关闭对话框
        dialog.dismiss()
    }
}
