/*
 * Adapts onReceive to a View click handler, ignoring the clicked view.
 */
package com.jallenia.videoduoduo.util

import android.view.View

// 双倍新人礼包领取按钮点击事件
class DoubleNewUserPackageClick(private val onReceive: () -> Unit) : Function1<View, Unit> {
    override fun invoke(it: View) {
        onReceive.invoke()
    }
}
