/*
 * A view model that sends two parameterless API requests and publishes each successful payload
 * through its own LiveData, so observers only ever see data from a Result.Success.
 */
package com.jallenia.videoduoduo.ui.earn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.StormBean
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel

class RemoveRedViewModel : BaseViewModel<BaseRepository<*>>() {

    //获取去除红包的进度
    val stormData = MutableLiveData<StormBean>()

    fun barrierProgress() {
        // Each call passes a new empty HashMap as the request parameters.
        launch(
            block = { execute { getApi().barrierProgress(HashMap()) } },
            onSuccess = {
                if (it is Result.Success) {
                    // Any other Result leaves the previous stormData value unchanged.
                    stormData.value = it.data
                }
            }
        )
    }

    //去除更多红包
    val receiveGoldData = MutableLiveData<ReceiveGoldData>()
    fun barrier(
        onSuccess: () -> Unit = {}
    ) {
        launch(
            block = { execute { getApi().barrier(HashMap()) } },
            onSuccess = {
                if (it is Result.Success) {
                    receiveGoldData.value = it.data
                    // The callback runs only after receiveGoldData is set, and never on a
                    // non-success result.
                    onSuccess()
                }
            },
        )
    }

}
