/*
 * On click, opens TodayGasPriceLibActivity with the activity_today_gas_price layout.
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View
import com.cssf.prizemoney.R
import com.jallenia.tools.activity.TodayGasPriceLibActivity

internal class OpenGasPriceListener(private val fragment: WalletFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        TodayGasPriceLibActivity.startActivity(fragment.requireContext(), R.layout.activity_today_gas_price)
    }
}
