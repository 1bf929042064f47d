/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.jallenia.videoduoduo.util

// 获得金币弹窗的空回调
object GetGoldDialogClick : Function0<Unit> {
    override fun invoke() {
        
    }
}
