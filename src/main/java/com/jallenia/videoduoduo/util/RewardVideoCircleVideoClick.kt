/*
 * Dismisses the LoadingDialog, then calls onClick with withVideo 2, the only one of the three
 * circle handlers passing 2.
 */
package com.jallenia.videoduoduo.util

import android.app.Dialog
import android.view.View
import unnamed.LoadingDialog

// 看视频圈子礼包弹窗按钮点击事件
class RewardVideoCircleVideoClick(private val dialog: LoadingDialog, private val onClick:(withVideo: Int, dialog: Dialog?)->Unit) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onClick.invoke(2, dialog)
    }
}
