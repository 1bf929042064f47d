/*
 * Shows a fixed toast asking the user to check the network.
 */
package com.jallenia.videoduoduo.dialog

import unnamed.ToastUtil

internal fun showWithdrawOneNetworkError() {
    ToastUtil.show("请求错误，请检查网络")
}
