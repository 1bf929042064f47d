/*
 * Requests the new-customer welfare reward, sending pointTextIndex as a string, and sends the
 * result to WelfareTaskCallback.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

internal class WelfareTaskAction(
    private val fragment: WalletFragment
) : () -> Unit {
    override fun invoke() {
        val callback = WelfareTaskCallback(fragment)
        val isNewComer = fragment.pointTextIndex.toString()
        fragment.mViewModel.receiveNewCustomerWelfare(isNewComer, callback)
    }
}
