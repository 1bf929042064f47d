/*
 * Turns a sign-in response into a ReceiveGoldData for the caller: Success syncs PointInfoHolder
 * from the response, while Failure builds a fallback from stored values; any other result calls
 * neither callback.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.PointInfoHolder

internal fun signInResult(
    result: Result<*>,
    onSuccess: (poinBean: ReceiveGoldData) -> Unit,
    onFailure: (poinBean: ReceiveGoldData) -> Unit
) {
    if (result is Result.Success<*>) {
        (result as Result.Success<ReceiveGoldData>).data.apply {
            accountType = 1
            PointInfoHolder.pointInfo.money = this.money
            PointInfoHolder.pointInfo.point = this.point
            // Incremented only on the success path, never on failure.
            PointInfoHolder.updateCount++
            onSuccess.invoke(this)
        }
    } else if (result is Result.Failure) {
        // Sign-in failed: hand back the locally known points and the stored double-point secret
        val poinBean = ReceiveGoldData()
        poinBean.accountType = 1
        poinBean.doublePointSecret =
            MMKVUtil.get("double_point_secret", "") as String
        // Point and money come from the holder unchanged, since the failed request supplied none.
        poinBean.point = PointInfoHolder.pointInfo.point
        poinBean.money = PointInfoHolder.pointInfo.money
        onFailure.invoke(poinBean)
    }
}
