/*
 * Routes a login result: on success it stores the login info, then calls onSuccess; any other
 * result calls onFail.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.bean.LoginInfoBean
import com.jallenia.videoduoduo.net.Result
import unnamed.LoginUtil

suspend fun handleLogin(result: Result<LoginInfoBean>, onSuccess: () -> Unit, onFail: () -> Unit) {
    if (result is Result.Success) {
        LoginUtil.saveLoginInfo(result.data)
        onSuccess()
    } else {
        onFail()
    }
}
