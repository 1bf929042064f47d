/*
 * Reports failure through the callback with false and a fixed unknown-error message.
 */
package com.jallenia.videoduoduo.dialog

internal fun reportWithdrawOneUnknownError(back: (Boolean, String) -> Unit) {
    back(false, "请求错误，未知异常")
}
