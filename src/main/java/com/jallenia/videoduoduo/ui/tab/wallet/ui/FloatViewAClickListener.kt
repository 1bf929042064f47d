/*
 * Click handler that ignores the clicked view and always passes the fragment's tvFloatA binding to
 * handleReceiveFloatPackage.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View

internal class FloatViewAClickListener(private val fragment: WalletFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleReceiveFloatPackage(fragment.mDataBinding.tvFloatA)
    }
}
