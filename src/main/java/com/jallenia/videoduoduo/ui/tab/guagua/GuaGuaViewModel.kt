/*
 * Loads scratch-card data for the GuaGua tab and sends the claim for a scratched card. Each
 * request runs through launch, with execute wrapping a getApi call. Only a Result.Success reply is
 * acted on, and any other Result leaves all state unchanged. List, win-user and point replies are
 * published to LiveData, while point and claim replies also write money and point into the shared
 * PointInfoHolder.pointInfo.
 */
package com.jallenia.videoduoduo.ui.tab.guagua

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.GuaGuaUserBean
import com.jallenia.videoduoduo.bean.PointInfoBean
import com.jallenia.videoduoduo.bean.ScratchCardListBean
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import unnamed.PointInfoHolder

class GuaGuaViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Filled only by getWinUsers, and stays unset until its first successful reply.
     */
    val winUsers = MutableLiveData<List<GuaGuaUserBean>>()

    // 定义 pointInfo 的 LiveData
    var pointInfo = MutableLiveData<PointInfoBean>()

    var scratchCardList = MutableLiveData<ScratchCardListBean>()


    fun getScratchCardList() {
        launch(block = {
            execute {
                // Sends an empty parameter map, so the request carries no extra fields.
                getApi().getScratchCardList(HashMap<String, String>())
            }
        }, onSuccess = {
            when (it) {
                is Result.Success -> {
                    scratchCardList.value = it.data
                }
                else ->{

                }

            }
        })
    }

    fun getPointInfo() {
        launch({
            execute {
                getApi().pointInfo(HashMap<String, String>())
            }
        }, onSuccess = {
            when (it) {
                is Result.Success -> {
                    // Both nested apply blocks act on the same holder object, copying money and
                    // point into it before observers of pointInfo are notified.
                    PointInfoHolder.pointInfo.apply {
                        PointInfoHolder.pointInfo.apply {
                            money = it.data.money
                        }
                        PointInfoHolder.pointInfo.point = it.data.point
                    }
                    pointInfo.value = it.data
                }
                else -> {

                }
            }
        })
    }

    fun getWinUsers() {
        launch(block = {
            execute {
                getApi().getWinUsers(HashMap<String, String>())
            }
        }, onSuccess = {
            when (it) {
                is Result.Success -> {
                    winUsers.value = it.data
                }

                else -> {}
            }
        })
    }

    fun receiveGuaGuaReward(
        guaCardId: String,
        isWin: Boolean,
        smallPrizeGoldNum: Int,
        onSuccess: () -> Unit
    ) {
        launch(block = {
            val params = HashMap<String, String>()
            params["id"] = guaCardId
            params["answerStatus"] = if (isWin) "1" else "0"
            params["extraRandomRewardPoint"] = smallPrizeGoldNum.toString()
            execute {
                getApi().receiveGuaGuaReward(params)
            }
        }, onSuccess = {
            when (it) {
                is Result.Success -> {
                    // Runs the caller's callback before the holder is updated, so code inside it
                    // still reads the previous money and point.
                    onSuccess()
                    PointInfoHolder.pointInfo.apply {
                        this.money = it.data.money
                        this.point = it.data.point
                    }
                }

                else -> {

                }

            }


        })


    }

}
