/*
 * Reports the withdrawal agreement URL to back as (true, url), but only when the response code is
 * 200.
 */
package com.jallenia.videoduoduo.dialog

import com.jallenia.videoduoduo.net.getApi

/**
 * 获取提现阅读协议地址
 */
suspend fun CertificationDialog.getWithdrawAgreementUrl(back: (Boolean, String) -> Unit) {
    // Any exception from the call yields (false, ""), the same result as a non-200 code.
    runCatching {
        getApi().withdrawAgreement(hashMapOf())
    }.onSuccess {
        if (it.code == 200) {
            val withdrawAgreementBean = it.data
            back.invoke(true, withdrawAgreementBean.url)
        } else {
            back.invoke(false, "")
        }
    }.onFailure {
        back.invoke(false, "")
    }
}
