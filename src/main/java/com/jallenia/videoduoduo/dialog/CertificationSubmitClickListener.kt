/*
 * Validates the certification dialog's phone, name, ID-card and agreement inputs when clicked,
 * then starts one background request. The first failing check shows a toast and stops. A non-empty
 * withdrawApplyId goes to withdrawEdit; otherwise the selected amount and mode go to withdrawOne.
 * Either request runs on Dispatchers.IO with a handler wrapping the dialog, amount and error
 * TextView.
 */
package com.jallenia.videoduoduo.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ToastUtil

/**
 * Implements (View) -> Unit; the clicked view itself is never read.
 */
class CertificationSubmitClickListener(
    private val editCertificationMobile: EditText,
    private val editCertificationName: EditText,
    private val editCertificationCard: EditText,
    private val dialog: CertificationDialog,
    private val ivSelector: ImageView,
    private val tvCertificationError: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        val phone = editCertificationMobile.editableText.toString()
        val name = editCertificationName.editableText.toString()
        val cardNumber = editCertificationCard.editableText.toString()
        // A null provider or null result becomes "" here, so the amount check below rejects it,
        // while callback keeps the raw, possibly null, value.
        val amount = dialog.selectedAmountProvider?.invoke().orEmpty()
        val callback = dialog.selectedAmountProvider?.invoke()
        val errorTextView = tvCertificationError

        when {
            TextUtils.isEmpty(phone) -> ToastUtil.show("请正确输入手机号")
            TextUtils.isEmpty(name) -> ToastUtil.show("请输入姓名")
            TextUtils.isEmpty(cardNumber) -> ToastUtil.show("请正确输入身份证")
            !ivSelector.isSelected -> ToastUtil.show("请勾选《灵活就业合作伙伴协议》")
            // This is checked before the amount, so editing an existing application needs no
            // selected amount.
            !TextUtils.isEmpty(dialog.withdrawApplyId) -> {
                val appId = dialog.withdrawApplyId.orEmpty()
                CoroutineScope(Dispatchers.IO).launch {
                    withdrawEdit(phone, name, cardNumber, appId, CertificationSuccessHandler(dialog, callback, errorTextView))
                }
            }
            TextUtils.isEmpty(amount) -> ToastUtil.show("获取选中金额失败")
            else -> {
                val withdrawType = dialog.withdrawModeProvider?.invoke()
                // A mode of -1 is treated the same as a missing mode.
                if (withdrawType != null && withdrawType != -1) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val type = withdrawType.toString()
                        withdrawOne(phone, name, cardNumber, amount, type, CertificationSubmitHandler(dialog, callback, errorTextView))
                    }
                } else {
                    ToastUtil.show("获取提现模式失败")
                }
            }
        }
    }
}
