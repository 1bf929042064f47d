/*
 * Forwards msg to back as a failure, with no WithdrawLogBean attached.
 */
package com.jallenia.videoduoduo.dialog

import com.jallenia.videoduoduo.model.WithdrawLogBean

internal fun CertificationDialog.Companion.reportWithdrawQueryFailure(
    back: (Boolean, String, WithdrawLogBean?) -> Unit,
    msg: String
) {
    back.invoke(false, msg, null)
}
