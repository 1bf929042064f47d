/*
 * Shows a fixed network-error toast; it returns nothing and reports nothing.
 */
package com.jallenia.videoduoduo.dialog

import unnamed.ToastUtil

internal fun CertificationDialog.Companion.showWithdrawNetworkError() {
    ToastUtil.show("请求错误，请检查网络")
}
