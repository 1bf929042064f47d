package com.jallenia.tools.base

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.tools.R

/**
 * A tool screen: shows the layout that its caller passes, under its title bar with the caller's
 * title (else the tool's name), and a back button unless the caller hides it.
 */
abstract class ToolLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    /** The title when the caller passes none: the name on the tool's button. */
    abstract val toolName: String

    override fun getLayoutId(): Int = intent.getIntExtra("layoutId", 0)

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: toolName
        val back = findViewById<View>(R.id.iv_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }

    companion object {
        fun start(context: Context, screen: Class<out ToolLibActivity>, layoutId: Int, title: String? = null, showBack: Boolean = true) {
            context.startActivity(Intent(context, screen).putExtra("layoutId", layoutId).putExtra("title", title).putExtra("showBack", showBack))
        }
    }
}
