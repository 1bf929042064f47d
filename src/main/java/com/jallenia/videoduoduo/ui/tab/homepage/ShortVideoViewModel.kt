/*
 * Requests task-center and short-video point data from the API through launch and execute, then
 * copies the returned fields into the shared holders TaskCenterHolder and PointInfoHolder before
 * calling the caller's callback. Each public method writes that shared state first, so callbacks
 * and later readers see the new values. The companion check reads the last stored receive time
 * from MMKVUtil and passes it to ReceiveLimitChecker.
 */
package com.jallenia.videoduoduo.ui.tab.homepage

import com.jallenia.videoduoduo.bean.LimitReceivePointBean
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.api
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import unnamed.PointInfoHolder
import unnamed.ReceiveLimitChecker
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.TaskCenterHolder
import unnamed.ToastUtil

class ShortVideoViewModel : BaseViewModel<BaseRepository<*>>() {

    fun centerInfo(
        onSuccess: () -> Unit
    ) {
        launch(
            block = {
                execute {
                    // The center info request carries no parameters, so an empty map is sent.
                    val map = HashMap<String, String>()
                    api.centerInfo(map)
                }
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        // The holders are updated before onSuccess runs so the callback can read
                        // the new sign-in flags and streak days; non-success results change
                        // nothing and skip the callback.
                        TaskCenterHolder.taskCenterData.signed = result.data.signed
                        TaskCenterHolder.taskCenterData.doubleSigned = result.data.doubleSigned
                        PointInfoHolder.continuityDays = result.data.continuityDays
                        onSuccess.invoke()
                    }

                    else -> {

                    }
                }
            }
        )
    }

    /**
     * 领取小视频积分
     */
    fun receiveShortVideoPoint(
        receiveType: Int,
        onSuccess: (LimitReceivePointBean) -> Unit,
        onReceiveLimit: () -> Unit = {},
    ) {

        // Only one parameter, "type", is sent: for example receiveType 3 is sent as "3".
        launch(
            block = {
                val map = HashMap<String, String>()
                map["type"] = receiveType.toString()
                execute {
                    api.receiveShortVideoPoint(map)
                }
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        // Only money and point are copied into the holder, and this happens before
                        // onSuccess gets the full bean.
                        PointInfoHolder.pointInfo.money = result.data.pointInfo.money
                        PointInfoHolder.pointInfo.point = result.data.pointInfo.point
                        onSuccess.invoke(result.data)
                    }

                    is Result.Failure -> {
                        // Every Failure, whatever its cause, shows the server message and then
                        // calls onReceiveLimit.
                        ToastUtil.show(result.errorMsg)
                        onReceiveLimit.invoke()
                    }

                    else -> {
                    }
                }
            }
        )
    }

    companion object {
        /**
         * 检查视频奖励是否过期
         */
        @JvmStatic
        fun isVideoReceiveExpired(): Boolean {
            // When no receive time has been stored, 0L is used.
            val lastReceiveVideoTime: Long =
                MMKVUtil.get("last_video_package_received_time", 0L) as Long
            return ReceiveLimitChecker.isExpired(lastReceiveVideoTime)
        }
    }
}
