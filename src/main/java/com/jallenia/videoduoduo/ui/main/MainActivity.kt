package com.jallenia.videoduoduo.ui.main

import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityMainBinding
import com.jallenia.videoduoduo.event.LoginSuccessEvent

/**
 * The main screen, opened by the splash once the user is logged in.
 */
class MainActivity : BaseActivity<BaseViewModel<BaseRepository<*>>, ActivityMainBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
    }

    override fun initDataObserver() {
    }

    @Subscribe
    fun onLoginChanged(event: LoginSuccessEvent) {
    }

    companion object {
        const val EXTRA_INDEX = "extra_index"
    }
}
