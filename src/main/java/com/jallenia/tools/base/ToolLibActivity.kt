package com.jallenia.tools.base

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jallenia.callshow.net.execute
import com.jallenia.tools.R
import com.jallenia.videoduoduo.net.BaseResponse
import com.jallenia.videoduoduo.net.Result
import kotlinx.coroutines.launch
import unnamed.ToastUtil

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

    /**
     * Runs a backend call and hands its data to [show]; a refusal toasts the server's message and a
     * failed request the network toast.
     */
    protected fun <T : Any> fetch(call: suspend () -> BaseResponse<T>, show: (T) -> Unit) {
        lifecycleScope.launch {
            when (val result = execute(call)) {
                is Result.Success -> show(result.data)
                is Result.Failure -> ToastUtil.show(result.errorMsg)
                else -> ToastUtil.show("请求错误，请检查网络")
            }
        }
    }

    companion object {
        fun start(context: Context, screen: Class<out ToolLibActivity>, layoutId: Int, title: String? = null, showBack: Boolean = true) {
            context.startActivity(Intent(context, screen).putExtra("layoutId", layoutId).putExtra("title", title).putExtra("showBack", showBack))
        }
    }
}
