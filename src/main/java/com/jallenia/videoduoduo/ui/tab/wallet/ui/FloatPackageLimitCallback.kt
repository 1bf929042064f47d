/*
 * Runs the wrapped no-argument action on each invoke and adds no logic of its own.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

internal class FloatPackageLimitCallback(
    private val onReceiveLimit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReceiveLimit.invoke()
    }
}
