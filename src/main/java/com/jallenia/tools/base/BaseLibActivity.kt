package com.jallenia.tools.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the tools module's screens: sets the layout, makes the view model, then lets the screen
 * fill its views and observe its data.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity() {
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun getViewModelClass(): Class<VM>
    abstract fun initDataObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        initView()
        initDataObserver()
    }
}
