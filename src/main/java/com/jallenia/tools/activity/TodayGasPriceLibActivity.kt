/*
 * Fills a spinner with province names and loads that province's fuel prices from the backend
 * whenever the selection changes. The four prices are written into their labels.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.ToolLibActivity
import com.jallenia.videoduoduo.net.getApi

/**
 * The gas price screen: today's prices in the province picked, from the backend.
 */
class TodayGasPriceLibActivity : ToolLibActivity() {
    override val toolName = "今日油价"

    override fun initView() {
        super.initView()
        val provinces = findViewById<Spinner>(R.id.sp_province)
        // The province names come from the provinces string-array resource.
        provinces.adapter = ArrayAdapter.createFromResource(this, R.array.provinces, android.R.layout.simple_spinner_dropdown_item)
        provinces.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A Spinner also reports its initial selection, so the first province loads
                // without a tap.
                showPrices(provinces.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * fetch handles failures with toasts. On success, each of the four price fields of the
     * response is written into its own TextView.
     */
    private fun showPrices(province: String) = fetch({ getApi().getGasPrice(hashMapOf("province" to province)) }) { prices ->
        listOf(
            R.id.tv_gas_92 to "92# 汽油 ${prices.gas92} 元/升",
            R.id.tv_gas_95 to "95# 汽油 ${prices.gas95} 元/升",
            R.id.tv_gas_98 to "98# 汽油 ${prices.gas98} 元/升",
            R.id.tv_diesel_0 to "0# 柴油 ${prices.diesel0} 元/升"
        ).forEach { (id, text) -> findViewById<TextView>(id).text = text }
    }

    companion object {
        fun startActivity(context: Context, layoutId: Int) {
            start(context, TodayGasPriceLibActivity::class.java, layoutId)
        }
    }
}
