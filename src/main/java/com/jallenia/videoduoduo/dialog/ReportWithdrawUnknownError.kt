/*
 * Reports a failure to back with a fixed message and no WithdrawLogBean.
 */
package com.jallenia.videoduoduo.dialog

import com.jallenia.videoduoduo.model.WithdrawLogBean

internal fun CertificationDialog.Companion.reportWithdrawUnknownError(back: (Boolean, String, WithdrawLogBean?) -> Unit) {
    back.invoke(false, "请求错误，未知异常", null)
}
