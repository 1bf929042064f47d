/*
 * Shows the gold dialog for the returned data, then marks the captured daily task item as
 * received.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.TaskCenterData

/**
 * 日常任务领取后的回调 (标记任务已领取)
 */
internal class DayTaskReceivedCallback(
    private val fragment: WalletFragment,
    private val item: TaskCenterData.PointDailyTask
) : (ReceiveGoldData) -> Unit {
    override fun invoke(data: ReceiveGoldData) {
        fragment.showGetGoldDialog(data)
        // This changes the shared item object, so anything holding the same reference sees
        // isReceived true; nothing here refreshes the view.
        item.isReceived = true
    }
}
