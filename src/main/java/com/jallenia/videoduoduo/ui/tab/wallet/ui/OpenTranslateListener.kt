/*
 * On click, opens TranslateLibActivity with the activity_translate layout and a trailing true
 * flag, using the fragment's context.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.view.View
import com.cssf.prizemoney.R
import com.jallenia.tools.activity.TranslateLibActivity

internal class OpenTranslateListener(private val fragment: WalletFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        TranslateLibActivity.startActivity(fragment.requireContext(), R.layout.activity_translate, true)
    }
}
