/*
 * Passes the ReceiveGoldData result straight to the fragment's showGetGoldDialog. Unlike
 * DayTaskReceivedCallback, it leaves the task's isReceived flag unchanged.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.bean.ReceiveGoldData

/**
 * 日常任务回调 (回调参数为 ReceiveGoldData，展示领取弹窗)
 */
internal class DayTaskCallback(
    private val fragment: WalletFragment
) : (ReceiveGoldData) -> Unit {
    override fun invoke(data: ReceiveGoldData) {
        fragment.showGetGoldDialog(data)
    }
}
