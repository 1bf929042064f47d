package com.jallenia.tools.activity

import android.content.Context
import com.jallenia.tools.base.ToolLibActivity

/**
 * The gas price screen.
 */
class TodayGasPriceLibActivity : ToolLibActivity() {
    companion object {
        fun startActivity(context: Context, layoutId: Int) {
            start(context, TodayGasPriceLibActivity::class.java, layoutId)
        }
    }
}
