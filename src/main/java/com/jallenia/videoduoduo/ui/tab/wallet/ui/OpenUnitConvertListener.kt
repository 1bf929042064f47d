/*
 * On click, opens UnitConvertActivity from the fragment's context. It passes a fixed Chinese
 * label, the activity_love_unit_convert layout and a true flag.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View
import com.cssf.prizemoney.R
import com.jallenia.tools.activity.UnitConvertActivity

internal class OpenUnitConvertListener(private val fragment: WalletFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        UnitConvertActivity.startActivity(
            fragment.requireContext(),
            "温度转换",
            R.layout.activity_love_unit_convert,
            true
        )
    }
}
