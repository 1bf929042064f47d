/*
 * Runs the wallet screen's server calls: point balance, WeChat binding, new-user welfare, double
 * points, daily tasks and float-package rewards. Each call passes launch a request block, which
 * builds a string map and wraps the API call in execute, and a result block that acts only on
 * Result.Success; the float package also handles Result.Failure. Reward calls copy the returned
 * point and money into the shared PointInfoHolder.pointInfo and into the observed taskCenter, then
 * reassign taskCenter. Those reward calls only update either store once getEarnPointInfo has
 * filled taskCenter.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.LimitReceivePointBean
import com.jallenia.videoduoduo.bean.NewUserWelfareBean
import com.jallenia.videoduoduo.bean.PointInfoBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.LoginUtil
import unnamed.LogUtil
import unnamed.PointInfoHolder
import unnamed.TaskCenterHolder
import unnamed.ToastUtil

class WalletViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Filled only by getPointInfo, which also writes the same bean into PointInfoHolder.
     */
    var pointInfo = MutableLiveData<PointInfoBean>()
    var newUserWelfare = MutableLiveData<List<NewUserWelfareBean>>()
    /**
     * Set from doubleSigned in getEarnPointInfo: true only when the server reports 0.
     */
    val canDoubleSign = MutableLiveData<Boolean>()
    var taskCenter = MutableLiveData<TaskCenterData>()

    /**
     * 获取用户金币、现金信息
     */
    fun getPointInfo() {
        launch({
            val map: HashMap<String, String> = HashMap()
            execute {
                // The map is empty, so the request carries no parameters.
                getApi().pointInfo(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // The global holder is updated before the LiveData, so observers reading
                    // PointInfoHolder see the new data.
                    PointInfoHolder.pointInfo = result.data
                    pointInfo.value = result.data
                }

                else -> {}
            }
        })
    }

    /**
     * 微信登录
     */
    fun loginByWeChat(code: String, onSuccess: () -> Unit) {
        launch({
            val map: HashMap<String, String> = HashMap()
            map.put("code", code)
            // The channel sent with the code comes from AppInfo's manufacturer-based lookup.
            map.put("realChannel", AppInfo.getChannelByManufacturer().getValue())
            execute {
                getApi().doBindWechat(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // Only point and continuity days are copied into the holder here; money is
                    // left as it was. onSuccess runs after the login info is saved.
                    LoginUtil.saveLoginInfo(result.data)
                    PointInfoHolder.continuityDays = result.data.continuityDays
                    PointInfoHolder.pointInfo.point = result.data.point
                    onSuccess.invoke()
                }

                else -> {}
            }
        })
    }

    /**
     * 领取新手福利
     */
    fun receiveNewCustomerWelfare(number: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            val map: HashMap<String, String> = HashMap()
            map.put("number", number)
            execute {
                getApi().receiveNewCustomerWelfare(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // If taskCenter has no value yet, the holder is not updated either, because
                    // those writes sit inside this let; onSuccess still runs.
                    taskCenter.value?.let {
                        it.point = result.data.point
                        it.money = result.data.money
                        PointInfoHolder.pointInfo.money = result.data.money
                        PointInfoHolder.pointInfo.point = result.data.point
                        // The bean is changed in place, so it is assigned back to notify observers
                        // of the new point and money.
                        taskCenter.value = it
                    }
                    onSuccess.invoke(result.data)
                }

                else -> {}
            }
        })
    }

    /**
     * 领取双倍积分
     */
    fun doublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch({
            val map: HashMap<String, String> = HashMap()
            map.put("doublePointSecret", doublePointSecret)
            execute {
                getApi().receiveDoublePoint(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // Same update as for new-user welfare: skipped entirely when taskCenter is
                    // still empty.
                    taskCenter.value?.let {
                        it.point = result.data.point
                        it.money = result.data.money
                        PointInfoHolder.pointInfo.money = result.data.money
                        PointInfoHolder.pointInfo.point = result.data.point
                        taskCenter.value = it
                    }

                    onSuccess.invoke(result.data)
                }

                else -> {}
            }
        })
    }


    companion object {
        /**
         * 领取每日任务奖励
         */
        @JvmStatic
        fun completeDayTask(
            model: WalletViewModel,
            dayTask: TaskCenterData.PointDailyTask,
            onSuccess: (ReceiveGoldData) -> Unit,
            onError: () -> Unit = {}
        ) {
            // The third block passed to launch forwards to onError; by default that does nothing.
            model.launch({
                val map: HashMap<String, String> = HashMap()
                map["dailyType"] = dayTask.type.toString()
                execute {
                    getApi().receiveDailyTaskPoint(map)
                }
            }, { result ->
                when (result) {
                    is Result.Success -> {
                        // onSuccess runs before the task count and taskCenter are updated, so
                        // inside the callback they still hold the old values.
                        onSuccess.invoke(result.data)

                        // 类型 2、4 的任务累加完成次数
                        if (dayTask.type == 2 || dayTask.type == 4) {
                            // Only types 2 and 4 count repeats, e.g. completeNumber 3 becomes 4;
                            // the caller's dayTask object is mutated directly.
                            dayTask.completeNumber = dayTask.completeNumber + 1
                        }

                        model.taskCenter.value?.let {
                            it.point = result.data.point
                            it.money = result.data.money
                            PointInfoHolder.pointInfo.money = result.data.money
                            PointInfoHolder.pointInfo.point = result.data.point
                            model.taskCenter.value = it
                        }
                    }

                    else -> {}
                }
            }, {
                onError.invoke()
            })
        }

        /**
         * 是否领取新人福利
         */
        @JvmStatic
        fun isNewUserWelfareReceived(): Boolean {
            // The flag is stored per user, keyed by LoginUtil.userId, and defaults to false when
            // no entry exists.
            return MMKVUtil.get(
                "newUserWelfareReceived:" + LoginUtil.userId,
                false
            ) as Boolean
        }

    }

    /**
     * 获取赚积分中心数据
     */
    fun getEarnPointInfo() {
        launch({
            execute {
                getApi().getEarnPointInfo(HashMap())
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    TaskCenterHolder.taskCenterData = result.data
                    taskCenter.value = result.data
                    // doubleSigned 0 gives true; any other value, e.g. 1, gives false.
                    canDoubleSign.value = result.data.doubleSigned == 0
                    LogUtil.log("是否签到2" + (result.data.doubleSigned == 0))
                }

                else -> {}
            }
        })
    }

    /**
     * 获取新用户福利
     */
    fun getNewUserWelfareInfo() {
        // When the local flag says the welfare was received, no request is made and newUserWelfare
        // keeps its current value.
        if (isNewUserWelfareReceived()) return
        launch({
            execute {
                getApi().getNewUserWelfareInfo(HashMap())
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    newUserWelfare.value = result.data
                }

                else -> {}
            }
        })
    }

    /**
     * 领取悬浮包奖励
     */
    fun receiveFloatPackagePoint(
        pointNum: Int,
        onSuccess: (LimitReceivePointBean) -> Unit,
        onReceiveLimit: () -> Unit,
    ) {
        launch({
            execute {
                val map: HashMap<String, String> = HashMap()
                // The reward amount is sent as a string, e.g. pointNum 50 becomes "50".
                map["point"] = pointNum.toString()
                getApi().receiveFloatPackagePoint(map)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // Only the holder is updated here; taskCenter and pointInfo LiveData are not
                    // touched.
                    PointInfoHolder.pointInfo.money = result.data.pointInfo.money
                    PointInfoHolder.pointInfo.point = result.data.pointInfo.point
                    onSuccess.invoke(result.data)
                }

                is Result.Failure -> {
                    // Every Failure is treated as hitting the receive limit: the server message is
                    // shown, then onReceiveLimit runs.
                    ToastUtil.show(result.errorMsg)
                    onReceiveLimit.invoke()
                }

                else -> {

                }
            }
        })
    }


}
