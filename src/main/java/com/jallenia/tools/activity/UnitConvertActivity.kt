package com.jallenia.tools.activity

import android.content.Context
import com.jallenia.tools.base.ToolLibActivity

/**
 * The unit converter screen.
 */
class UnitConvertActivity : ToolLibActivity() {
    companion object {
        fun startActivity(context: Context, title: String, layoutId: Int, showBack: Boolean) {
            start(context, UnitConvertActivity::class.java, layoutId, title, showBack)
        }
    }
}
