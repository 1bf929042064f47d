/*
 * Applies a double sign-in reward response to shared state and reports it; unlike the other reward
 * handlers, every non-success result reaches onFailure.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.net.Result
import unnamed.PointInfoHolder
import unnamed.TaskCenterHolder

internal fun receiveDoubleSignPointResult(
  result: Result<*>,
  onSuccess: (poinBean: ReceiveGoldData) -> Unit,
  onFailure: () -> Unit
) {
    if (result is Result.Success<*>) {
        (result as Result.Success<ReceiveGoldData>).data.apply {
            this.accountType = 1
            PointInfoHolder.pointInfo.money = this.money
            PointInfoHolder.pointInfo.point = this.point
            // Set before onSuccess runs, so the callback already sees the double sign recorded.
            TaskCenterHolder.taskCenterData.doubleSigned = 1
            onSuccess.invoke(this)
        }
    } else {
        onFailure.invoke()
    }
}
