/*
 * Wraps onReceive as a View click handler that ignores the view argument.
 */
package com.jallenia.videoduoduo.util

import android.view.View

// 新人礼包领取按钮点击事件
class NewUserPackageOpenClick(private val onReceive: () -> Unit) : Function1<View, Unit> {
    override fun invoke(it: View) {
        onReceive.invoke()
    }
}
