/*
 * Shows the same fixed toast text as showWithdrawNetworkError, with no callback.
 */
package com.jallenia.videoduoduo.dialog

import unnamed.ToastUtil

internal fun CertificationDialog.Companion.showWithdrawQueryNetworkError() {
    ToastUtil.show("请求错误，请检查网络")
}
