/*
 * Dismisses the LoadingDialog, then calls onClick with withVideo 1 and that dialog, exactly as the
 * close handler does.
 */
package com.jallenia.videoduoduo.util

import android.app.Dialog
import android.view.View
import unnamed.LoadingDialog

// 看视频圈子礼包弹窗按钮点击事件
class RewardVideoCircleGoldClick(private val dialog: LoadingDialog,private val onClick:(withVideo: Int, dialog: Dialog?)->Unit) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onClick.invoke(1, dialog)
    }
}
