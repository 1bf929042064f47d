/*
 * Sends the trimmed input text and a target language to the backend and shows the translation that
 * comes back. Empty input only shows a toast.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.ToolLibActivity
import com.jallenia.videoduoduo.net.getApi
import unnamed.ToastUtil

/**
 * The translator screen: the text entered, translated by the backend in the direction picked.
 */
class TranslateLibActivity : ToolLibActivity() {
    override val toolName = "翻译"

    override fun initView() {
        super.initView()
        val input = findViewById<EditText>(R.id.et_text)
        val direction = findViewById<RadioGroup>(R.id.rg_direction)
        findViewById<TextView>(R.id.btn_translate).setOnClickListener {
            // Text made only of whitespace trims to empty and sends no request.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtil.show("请输入要翻译的内容")
                return@setOnClickListener
            }
            // Any other state, including no button checked, translates into Chinese.
            val to = if (direction.checkedRadioButtonId == R.id.rb_zh_en) "en" else "zh"
            // The result replaces whatever tv_result showed before.
            fetch({ getApi().translate(hashMapOf("text" to text, "to" to to)) }) { findViewById<TextView>(R.id.tv_result).text = it }
        }
    }

    companion object {
        fun startActivity(context: Context, layoutId: Int, showBack: Boolean) {
            start(context, TranslateLibActivity::class.java, layoutId, showBack = showBack)
        }
    }
}
