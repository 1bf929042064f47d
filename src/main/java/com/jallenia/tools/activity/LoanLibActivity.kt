/*
 * Reads the amount, term and rate, checks that each is positive, then shows the monthly payment,
 * the total interest and the total repaid.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.ToolLibActivity
import unnamed.ToastUtil
import kotlin.math.pow

/**
 * The loan calculator screen: equal monthly instalments (等额本息) for an amount in 万元, a term in
 * years and an annual rate in %.
 */
class LoanLibActivity : ToolLibActivity() {
    override val toolName = "房贷计算"

    override fun initView() {
        super.initView()
        val fields = listOf(R.id.et_amount, R.id.et_years, R.id.et_rate).map { findViewById<EditText>(it) }
        findViewById<TextView>(R.id.btn_calculate).setOnClickListener {
            // Empty or non-numeric text counts as 0.0 and so fails the check below.
            val values = fields.map { it.text.toString().toDoubleOrNull() ?: 0.0 }
            if (values.any { it <= 0 }) {
                ToastUtil.show("请填写贷款金额、年限和利率")
                return@setOnClickListener
            }
            val principal = values[0] * 10000
            // Fractional months are truncated: 1.05 years is 12.6, which becomes 12.
            val months = (values[1] * 12).toInt()
            val rate = values[2] / 100 / 12
            val growth = (1 + rate).pow(months)
            // Annuity formula. Example: 10 万元 over 1 year at 12% gives 100000 × 0.01 × 1.01^12 /
            // (1.01^12 − 1) ≈ 8884.88 a month.
            val monthly = principal * rate * growth / (growth - 1)
            findViewById<TextView>(R.id.tv_monthly).text = "每月月供 %.2f 元".format(monthly)
            findViewById<TextView>(R.id.tv_interest).text = "支付利息 %.2f 元".format(monthly * months - principal)
            findViewById<TextView>(R.id.tv_total).text = "还款总额 %.2f 元".format(monthly * months)
        }
    }

    companion object {
        fun startActivity(context: Context, layoutId: Int) {
            start(context, LoanLibActivity::class.java, layoutId)
        }
    }
}
