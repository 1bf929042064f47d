/*
 * Saves to MMKV the moment the float packages hit their limit, then hides float views A, B and C
 * on the fragment.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View
import com.jallenia.videoduoduo.util.MMKVUtil

internal class FloatPackageMaxReachedAction(private val fragment: WalletFragment) : () -> Unit {
    override fun invoke() {
        // The value is epoch milliseconds from System.currentTimeMillis.
        MMKVUtil.put("float_package_reached_max_time", System.currentTimeMillis())

        fragment.mDataBinding.tvFloatA.setVisibility(View.GONE)
        fragment.mDataBinding.tvFloatB.setVisibility(View.GONE)
        fragment.mDataBinding.tvFloatC.setVisibility(View.GONE)
    }
}
