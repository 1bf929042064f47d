/*
 * On a successful result, tags the reward with the caller's goldType, copies its money and point
 * into the shared PointInfoHolder, then calls onSuccess; any other result is ignored.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.net.Result
import unnamed.PointInfoHolder

internal fun receiveDoublePointResult(
   result: Result<*>,
   goldType: Int,
   onSuccess: (rewardBean: ReceiveGoldData) -> Unit
) {
    if (result is Result.Success<*>) {
        (result as Result.Success<ReceiveGoldData>).data.apply {
            this.accountType = goldType
            PointInfoHolder.pointInfo.money = this.money
            PointInfoHolder.pointInfo.point = this.point
            onSuccess.invoke(this)
        }
    }
}
