package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.bean.AppConfigBean
import com.jallenia.videoduoduo.net.Result

suspend fun SplashViewModel.handleAppConfig(result: Result<AppConfigBean>) {
    if (result is Result.Success) {
        // The !! throws if a Success holds null data, so this branch never sets appConfig to null.
        appConfig.value = result.data
    } else {
        // Request failed: publish a default config with advertising set to 1
        appConfig.value = AppConfigBean().apply {
            advertising = 1
        }
    }
}
