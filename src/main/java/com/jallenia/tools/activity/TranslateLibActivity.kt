package com.jallenia.tools.activity

import android.content.Context
import com.jallenia.tools.base.ToolLibActivity

/**
 * The translator screen.
 */
class TranslateLibActivity : ToolLibActivity() {
    companion object {
        fun startActivity(context: Context, layoutId: Int, showBack: Boolean) {
            start(context, TranslateLibActivity::class.java, layoutId, showBack = showBack)
        }
    }
}
