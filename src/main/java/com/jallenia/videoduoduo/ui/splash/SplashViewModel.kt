/*
 * Wraps the splash screen's three backend steps in the base view model's launch, pairing each
 * execution with its handler. Only login also passes an error handler, so a thrown exception
 * reaches handleLoginError together with onFail.
 */
package com.jallenia.videoduoduo.ui.splash

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.bean.AppConfigBean
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel

/**
 * The splash screen's calls: the app config, the tourist login and the OAID report.
 */
class SplashViewModel : BaseViewModel<BaseRepository<*>>() {
    val appConfig = MutableLiveData<AppConfigBean>()
    var isSplashConfigRequested = false

    fun getAppConfig() {
        launch({ appConfigExecution() }, { handleAppConfig(it) })
    }

    fun login(onSuccess: () -> Unit, onFail: () -> Unit) {
        launch({ registerTouristExecution() }, { handleLogin(it, onSuccess, onFail) }, { handleLoginError(it, onFail) })
    }

    fun reportIp(oaid: String) {
        launch({ reportIpExecution(oaid) }, { handleReportIp(it) })
    }
}
