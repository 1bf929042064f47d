/*
 * Handles the result of a certification submit. On failure, errorMsg is shown in
 * tvCertificationError. On success, the dialog is dismissed, and then either a success dialog is
 * shown from the same activity or, when money is "0.3", a toast appears with errorMsg or a fixed
 * message.
 */
package com.jallenia.videoduoduo.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cssf.prizemoney.R
import unnamed.ToastUtil

internal class CertificationSubmitHandler(
    private val dialog: CertificationDialog,
    private val money: String?,
    private val tvCertificationError: TextView
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, errorMsg: String) {
        if (success) {
            dialog.dismiss()
            // Only the exact string "0.3" takes the toast path; "0.30", null, empty or any other
            // value shows the success dialog.
            if (TextUtils.isEmpty(money) || money != "0.3") {
                CertificationDialog(dialog.mActivity!!, R.layout.dialog_certification_success_layout).show(
                    dialog.mActivity!!.supportFragmentManager,
                    "certification_success"
                )
                dialog.confirmAction?.invoke()
            } else {
                // confirmAction fires on both success branches, unlike CertificationSuccessHandler's
                // toast branch.
                dialog.confirmAction?.invoke()
                if (errorMsg.isNotEmpty()) {
                    ToastUtil.show(errorMsg)
                } else {
                    ToastUtil.show("提交成功，正在认证身份信息...")
                }
            }
        } else {
            tvCertificationError.visibility = View.VISIBLE
            tvCertificationError.text = errorMsg
        }
    }
}
