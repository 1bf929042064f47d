/*
 * Reports a failure by invoking the callback with false and msg.
 */
package com.jallenia.videoduoduo.dialog

internal fun reportWithdrawOneFailure(back: (Boolean, String) -> Unit, msg: String) {
    back(false, msg)
}
