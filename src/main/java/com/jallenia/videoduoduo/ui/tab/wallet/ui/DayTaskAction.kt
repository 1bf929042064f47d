/*
 * Completes one daily task when invoked. It passes the fragment's view model, the task item and a
 * DayTaskCallback to WalletViewModel.completeDayTask, so the reward dialog opens on success.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.WalletViewModel

internal class DayTaskAction(
    private val fragment: WalletFragment,
    private val item: TaskCenterData.PointDailyTask
) : () -> Unit {
    override fun invoke() {
        val callback = DayTaskCallback(fragment)
        WalletViewModel.completeDayTask(fragment.mViewModel, item, callback)
    }
}
