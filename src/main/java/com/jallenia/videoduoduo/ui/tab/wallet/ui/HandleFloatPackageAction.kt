package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.widget.TextView
import unnamed.scalePoint

internal class HandleFloatPackageAction(
    private val fragment: WalletFragment,
    private val floatView: TextView
) : () -> Unit {
    /**
     * Before scalePoint the value is 1500 to 1999, because toInt truncates toward zero.
     */
    override fun invoke() {
        // Random point between 1500 and 2000
        val point = (500 * Math.random() + 1500).toInt().scalePoint(6)

        // One action serves both the limit-reached path and the no-next-receive path.
        val maxReachedAction = FloatPackageMaxReachedAction(fragment)

        fragment.mViewModel.receiveFloatPackagePoint(
            point,
            FloatPackageReceiveCallback(floatView, fragment, maxReachedAction),
            FloatPackageLimitCallback(maxReachedAction)
        )
    }
}
