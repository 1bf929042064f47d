/*
 * Shows the hot-launch splash ad while a progress bar loops, and finishes itself when the ad
 * flow's callback fires. initView starts the ad at most once per instance and then replaces the
 * animator. onDestroy cancels the animator, clears handler callbacks, closes the shared loading
 * dialog and empties the ad container before the base teardown runs.
 */
package com.jallenia.videoduoduo.ui.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ui.base.BaseActivity
import unnamed.ActivitySplashBinding
import unnamed.HttpUtils
import unnamed.LoadingDialogHolder
import unnamed.LogUtil

class FrontActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    private var adStarted = false           // 防止重复加载广告
    private var progressAnimator: ObjectAnimator? = null    // 进度条动画

    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun initVar() {
    }

    override fun initView() {
        LogUtil.log("热开屏---------")
        if (!adStarted) {
            adStarted = true
            getAd().startHotLaunchSplash(
                mDataBinding.splashAdContainer
            ) {
                // When the ad flow ends, gzip in HttpUtils is switched off before the activity
                // closes.
                HttpUtils.gzipEnabled = false
                finish()
            }
        }

        // Cancelling the old animator first means a repeated initView call never leaves a second
        // animator running.
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 10000              // 10 秒
            // Loops indefinitely, so the bar runs from 0 to 100 every 10 seconds until onDestroy
            // cancels it.
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /* -------------------- 生命周期管理 -------------------- */

    override fun onDestroy() {
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        handler.removeCallbacksAndMessages(null)

        // 关闭可能存在的 loading 弹窗
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        // Clearing the holder keeps later code from reaching a dialog tied to this destroyed
        // activity.
        LoadingDialogHolder.dialog = null

        // 清理广告容器
        mDataBinding.splashAdContainer.removeAllViews()

        super.onDestroy()
    }

    /* -------------------- 其它 -------------------- */

    override fun initDataObserver() { /* no-op */
    }

    /**
     * Left empty, so back cannot close the screen before the ad callback does.
     */
    override fun onBackPressed() { /* 禁止返回 */
    }
}
