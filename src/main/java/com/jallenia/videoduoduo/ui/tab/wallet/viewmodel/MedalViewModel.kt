/*
 * Drives the wallet tab's medal screen: it loads the medal list into observable LiveData and
 * claims medal and double-point rewards through the API. Each call hands a request block and a
 * result handler to launch, and the handler acts only on Result.Success, so failed requests change
 * nothing. A successful claim copies the returned money and point into the shared
 * PointInfoHolder.pointInfo before passing the data to the caller's callback.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.MedalListBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import java.util.HashMap
import unnamed.PointInfoHolder

class MedalViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Holds the last successfully loaded list and keeps its old value when a request fails.
     */
    val medalList = MutableLiveData<MedalListBean>()


    companion object {
        @JvmStatic
        fun receiveDoublePoint(model: MedalViewModel, doublePointSecret: String, cl: (receiveGold: ReceiveGoldData) -> Unit) {
            model.launch({
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                execute {
                    getApi().receiveDoublePoint(map)
                }
            }, { result ->
                if (result is Result.Success) {
                    result.data.accountType = 0
                    PointInfoHolder.pointInfo.money = result.data.money
                    PointInfoHolder.pointInfo.point = result.data.point
                    cl.invoke(result.data)
                }
            })
        }
    }


    fun getMedalList() {
        launch({
            execute {
                val map = HashMap<String, String>()
                // The medal list request sends an empty parameter map.
                getApi().getMedalList(map)
            }
        }, { result ->
            if (result is Result.Success) {
                medalList.value = result.data
            }
        })
    }

    fun receiveMedal(medalType: Int, num: Int, onSuccess: (receiveGold: ReceiveGoldData) -> Unit) {
        launch({
            val map = HashMap<String, String>()
            // Both values are sent as decimal strings, so type 3 and number 2 become "3" and "2".
            map["medalClassType"] = medalType.toString()
            map["number"] = num.toString()
            execute {
                getApi().receiveMedal(map)
            }
        }, { result ->
            if (result is Result.Success) {
                PointInfoHolder.pointInfo.money = result.data.money
                PointInfoHolder.pointInfo.point = result.data.point
                onSuccess(result.data)
            }
        })
    }
}
