package com.jallenia.videoduoduo.util

import android.widget.TextView

/**
 * Money texts.
 */
object MoneyFormatter {
    /** Shows the money followed by its unit, e.g. "0.10元". */
    fun set(money: String, unit: String, view: TextView) {
        view.text = money + unit
    }
}
