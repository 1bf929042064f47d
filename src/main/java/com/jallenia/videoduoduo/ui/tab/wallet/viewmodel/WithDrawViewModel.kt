/*
 * Loads the user's point balance and the list of withdraw tiers from the server for a wallet
 * screen, and claims extra points. Each call passes a request block wrapped in execute to launch
 * along with a result handler. Only Result.Success changes any state; every other result is
 * ignored without feedback. Balance changes are written both to the shared PointInfoHolder and,
 * for getPointInfo, to the pointInfo LiveData. The tier list starts from locally built items and
 * drops those whose codes the server returns.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.PointInfoBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.WithdrawItem
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.api
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.LogUtil
import unnamed.LoginUtil
import unnamed.PointInfoHolder
import unnamed.WithdrawItemsFactory

class WithDrawViewModel : BaseViewModel<BaseRepository<*>>() {

    val withdrawItems = MutableLiveData<ArrayList<WithdrawItem>>()
    /**
     * Holds -1 until set from outside; nothing in this class reads or changes it.
     */
    var selectedPosition: Int = -1

    val pointInfo = MutableLiveData<PointInfoBean>()

    /**
     * Only ever set to true here, so once a non-empty code list arrives it stays true for this
     * ViewModel's lifetime.
     */
    val hasUniqueCodeList = MutableLiveData(false)

    val receivePointFlag = MutableLiveData(false)

    fun getPointInfo() {
        launch({
            execute {
                val param: HashMap<String, String> = HashMap()
                api.pointInfo(param)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // A null payload leaves both the holder and the LiveData unchanged.
                    data?.let {
                        PointInfoHolder.pointInfo = it
                        pointInfo.value = data
                    }
                }

                else -> {}
            }
        })
    }

    fun getWithDrawItems() {
        // Built before the request and captured by the result handler, so the filter below works
        // on this snapshot.
        val localDatas = WithdrawItemsFactory.createWithdrawItems()
        launch({
            execute {
                val param: HashMap<String, String> = HashMap()
                api.queryWithdrawRecord(param)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    LogUtil.log("返回金币数据---》${result.data}")
                    // Mirrors isReceivePoint from the record response.
                    receivePointFlag.value = result.data.isReceivePoint
                    val newDatas: ArrayList<WithdrawItem> = arrayListOf()
                    // With no codes from the server, every local tier is shown unchanged.
                    if (result.data.uniqueCodeList.size == 0) {
                        newDatas.addAll(localDatas)
                    } else {
                        hasUniqueCodeList.value = true
                        // Keeps only local items whose uniqueCode is absent from the server list;
                        // with local codes A, B and C and a server list of [A], the screen gets B
                        // and C.
                        localDatas.forEach { item ->
                            val flag =
                                result.data.uniqueCodeList.any { item.uniqueCode == it }
                            if (!flag) {
                                newDatas.add(item)
                                // Read once for each kept item with a per-user key and a default
                                // of 0, so after the first kept item writes its point, later reads
                                // are nonzero and skip the write.
                                var nextWithdrawPoint = MMKVUtil.get(
                                    "next_withdraw_point:" + LoginUtil.userId,
                                    0
                                ) as Int
                                // Stored once: the first tier left, while nothing is stored.
                                if (nextWithdrawPoint == 0) {
                                    MMKVUtil.put(
                                        "next_withdraw_point:" + LoginUtil.userId,
                                        item.point
                                    )
                                }
                                // Fall back to the first local item's point when nothing is stored yet
                                if (nextWithdrawPoint == 0) {
                                    nextWithdrawPoint = WithdrawItemsFactory.createWithdrawItems()[0].point
                                }
                            }
                        }
                    }
                    // Set on every success, even when all local items were filtered out and the
                    // list is empty.
                    withdrawItems.value = newDatas
                }

                else -> {}
            }
        })
    }

    fun receiveWithdrawSeeVideoPoint(onSuccess: (gold: ReceiveGoldData) -> Unit) {
        launch({
            val param: HashMap<String, String> = HashMap()
            execute {
                api.receiveWithdrawSeeVideoPoint(param)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    // Mutates money and point on the existing holder object, then assigns the same
                    // object back to the holder.
                    PointInfoHolder.pointInfo = PointInfoHolder.pointInfo.apply {
                        this.money = result.data.money
                        this.point = result.data.point
                    }
                    // The callback runs only on success, so the caller gets no signal on failure.
                    onSuccess(result.data)
                }

                else -> {}
            }
        })
    }

    fun doublePoint(doublePointSecret: String, onSuccess: (gold: ReceiveGoldData) -> Unit) {
        launch({
            val param: HashMap<String, String> = HashMap()
            // The secret is sent as given under the doublePointSecret key.
            param["doublePointSecret"] = doublePointSecret
            execute {
                api.receiveDoublePoint(param)
            }
        }, { result ->
            when (result) {
                is Result.Success -> {
                    PointInfoHolder.pointInfo = PointInfoHolder.pointInfo.apply {
                        this.money = result.data.money
                        this.point = result.data.point
                    }
                    onSuccess(result.data)
                }

                else -> {}
            }
        })
    }
}
