/*
 * Splits success and failure the same way as CertificationSubmitHandler. Here confirmAction runs
 * only when the success dialog is shown, and the toast always shows the fixed text, ignoring
 * errorMsg.
 */
package com.jallenia.videoduoduo.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cssf.prizemoney.R
import unnamed.ToastUtil

internal class CertificationSuccessHandler(
    private val dialog: CertificationDialog,
    private val money: String?,
    private val tvCertificationError: TextView
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, errorMsg: String) {
        if (success) {
            dialog.dismiss()
            // Both "0.3" and "0.30" take the toast path; any other value, including null or empty,
            // shows the success dialog, so "0.5" shows it.
            if (TextUtils.isEmpty(money) || !(money == "0.3" || money == "0.30")) {
                CertificationDialog(dialog.mActivity!!, R.layout.dialog_certification_success_layout).show(
                    dialog.mActivity!!.supportFragmentManager,
                    "certification_success"
                )
                dialog.confirmAction?.invoke()
            } else {
                ToastUtil.show("提交成功，正在认证身份信息...")
            }
        } else {
            tvCertificationError.visibility = View.VISIBLE
            tvCertificationError.text = errorMsg
        }
    }
}
