/*
 * On success, tags the reward as account type 8, copies money and point into PointInfoHolder and
 * passes the data to onSuccess; failures are dropped without a callback.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.net.Result
import unnamed.PointInfoHolder

internal fun receiveNewUserPackageResult(
    result: Result<*>,
    onSuccess: (poinBean: ReceiveGoldData) -> Unit
) {
    if (result is Result.Success<*>) {
        (result as Result.Success<ReceiveGoldData>).data.apply {
            accountType = 8
            PointInfoHolder.pointInfo.money = this.money
            PointInfoHolder.pointInfo.point = this.point
            onSuccess.invoke(this)
        }
    }
}
