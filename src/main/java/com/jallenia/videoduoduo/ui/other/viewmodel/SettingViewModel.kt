/*
 * Handles the settings screen's two account exits. Each sends one request with an empty parameter
 * map. On success it stores the returned login data and sets loggedOut. A failure leaves both
 * unchanged.
 */
package com.jallenia.videoduoduo.ui.other.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.net.api
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import unnamed.LoginUtil

class SettingViewModel  : BaseViewModel<BaseRepository<*>>() {
    /**
     * This is only ever set to true, and only after the new login info is saved.
     */
    val loggedOut = MutableLiveData<Boolean>()

    fun logout() {
        launch({
            execute{
                val param = HashMap<String, String>()
                // Logout requests a tourist registration, so the session is replaced rather than
                // cleared.
                api.doRegisterTourist(param)
            }
        }, { result ->
            if (result is Result.Success) {
                //更新本地正式用户信息
                LoginUtil.saveLoginInfo(result.data)
                loggedOut.value = true
            }
        })
    }

    fun unregister() {
        launch({
            execute{
                val param = HashMap<String, String>()
                // This follows the same success path as logout.
                api.unregister(param)
            }
        }, { result ->
            if (result is Result.Success) {
                //更新本地正式用户信息
                LoginUtil.saveLoginInfo(result.data)
                loggedOut.value = true
            }
        })
    }
}
