/*
 * On click, opens LoanLibActivity with the activity_loan layout id, using the context from
 * requireContext.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View
import com.cssf.prizemoney.R
import com.jallenia.tools.activity.LoanLibActivity

internal class OpenLoanListener(private val fragment: WalletFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        LoanLibActivity.startActivity(fragment.requireContext(), R.layout.activity_loan)
    }
}
