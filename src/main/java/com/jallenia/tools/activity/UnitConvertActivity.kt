/*
 * Converts a temperature live. Each edit of the input, or each change of the unit, recomputes the
 * other two units from the value that was typed.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.jallenia.tools.R
import com.jallenia.tools.base.ToolLibActivity

/**
 * The unit converter screen: a temperature in the unit picked, shown in the other two units.
 */
class UnitConvertActivity : ToolLibActivity() {
    override val toolName = "温度转换"

    override fun initView() {
        super.initView()
        val input = findViewById<EditText>(R.id.et_temperature)
        val units = findViewById<RadioGroup>(R.id.rg_unit)
        val result = findViewById<TextView>(R.id.tv_result)
        val show = {
            result.text = input.text.toString().toDoubleOrNull()?.let { convert(it, units.checkedRadioButtonId) }.orEmpty()
        }
        input.doAfterTextChanged { show() }
        // A unit change converts the same number again, reading it in the new unit.
        units.setOnCheckedChangeListener { _, _ -> show() }
    }

    /** The temperature, read in the unit of the button checked, in the two other units. */
    private fun convert(value: Double, unitId: Int): String {
        // Everything goes through Celsius. Any other id, including none checked, reads the value
        // as Celsius.
        val celsius = when (unitId) {
            R.id.rb_fahrenheit -> (value - 32) / 1.8
            R.id.rb_kelvin -> value - 273.15
            else -> value
        }
        // Drops the unit that was typed in. Example: 212 read as Fahrenheit gives 100 °C, shown as
        // "100.00°C" and "373.15K" on two lines.
        return listOf(
            R.id.rb_celsius to "%.2f°C".format(celsius),
            R.id.rb_fahrenheit to "%.2f°F".format(celsius * 1.8 + 32),
            R.id.rb_kelvin to "%.2fK".format(celsius + 273.15)
        ).filter { it.first != unitId }.joinToString("\n") { it.second }
    }

    companion object {
        fun startActivity(context: Context, title: String, layoutId: Int, showBack: Boolean) {
            start(context, UnitConvertActivity::class.java, layoutId, title, showBack)
        }
    }
}
