package com.jallenia.tools.activity

import android.content.Context
import com.jallenia.tools.base.ToolLibActivity

/**
 * The loan calculator screen.
 */
class LoanLibActivity : ToolLibActivity() {
    companion object {
        fun startActivity(context: Context, layoutId: Int) {
            start(context, LoanLibActivity::class.java, layoutId)
        }
    }
}
