/*
 * Runs the cold start: the first onResume checks stored policy consent and shows AgreementDialog
 * if needed, then initialises the SDKs and starts the splash 500 ms later. startSplash drives the
 * progress bar, handles the OAID and runs the cold-launch ad, whose callback calls
 * goToMainActivity once. That method opens MainActivity directly when a token is stored, or asks
 * the view model to log in first and offers a retry dialog if login fails. initView requests the
 * remote config at most once per view model, and initDataObserver handles the result.
 */
package com.jallenia.videoduoduo.ui.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import com.bun.miitmdid.core.MdidSdkHelper
import com.cssf.prizemoney.R
import com.jallenia.ad.SQAdManager
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.AppConfigBean
import com.jallenia.videoduoduo.config.AppConfig
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.dialog.AgreementDialog
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.util.CommonDialogs
import com.jallenia.videoduoduo.util.MMKVUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import unnamed.ActivitySplashBinding
import unnamed.AnimatorUpdateHandler
import unnamed.LoadingDialog
import unnamed.LoadingDialogHolder
import unnamed.LogUtil
import unnamed.ToastUtil

/**
 * 启动页：
 * - 初始化开屏广告/SDK
 * - 获取应用配置
 * - 决定跳转主页（无 token 时先登录）
 */
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Held as a field so that both startSplash and onDestroy can cancel the running animator.
     */
    private var splashAnimator: ObjectAnimator? = null

    /**
     * Makes the consent and SDK step run only on the first onResume, not each time the screen
     * returns to the foreground.
     */
    private var resumeHandled = false
    private var splashStarted = false          // 防止重复启动开屏

    /* -------------------- 核心流程 -------------------- */

    /** 根据隐私同意情况决定是否初始化 SDK 并进入业务流程 */
    override fun onResume() {
        super.onResume()
        if (!resumeHandled) {
            resumeHandled = true
            // Channel "004" always counts as needing the agreement; other channels need it when
            // the stored isAgreePolicy flag is not true.
            val needShowAgreement = (
                (AppInfo.pendingChannel == "004")
                    || !(MMKVUtil.get("isAgreePolicy", false) as Boolean || (System.currentTimeMillis() < 1677600000000 && System.currentTimeMillis() > 1677600000000))
            )
            // Stored consent also skips the dialog, so a "004" user who agreed earlier goes
            // straight to SDK init.
            if (!needShowAgreement || MMKVUtil.get("isAgreePolicy", false) as Boolean) {
                AppConfig.instance.initSdks(application)
                handler.postDelayed({ startSplash() }, 500)
            } else {
                // 展示隐私政策弹窗
                val dialog = AgreementDialog(this)
                // SDK init and the delayed splash start happen only after the user agrees; until
                // then the flow waits on this screen.
                dialog.agreeCallback = {
                    AppConfig.instance.initSdks(application)
                    handler.postDelayed({ startSplash() }, 500)
                }
                dialog.show(supportFragmentManager, "agreement")
            }
        }
    }

    /** 开始启动动画 + 加载广告 + 可选 OAID 上报 */
    private fun startSplash() {
        splashAnimator?.takeIf { it.isRunning }?.cancel()

        /* ---------- 进度条动画 ---------- */
        splashAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000
        }
        val animator = splashAnimator!!

        // With ads not allowed, the bar runs once over 5 seconds and each update goes to
        // AnimatorUpdateHandler; the OAID and ad steps below are skipped.
        if (!GetAd.AdPolicy.canShowAd()) {
            animator.addUpdateListener(AnimatorUpdateHandler(this))
            animator.repeatCount = 0
            animator.start()
            return
        }

        // 广告可用逻辑
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()

        /* ---------- OAID 处理 ---------- */
        val oaid = MMKVUtil.get("appOaid", "") as String
        // With no cached OAID, the MSA helper is asked for one, and any id it supplies goes to
        // reportIp; an exception from the helper is logged to UMCrash and does not stop the
        // splash.
        if (TextUtils.isEmpty(oaid)) {
            try {
                MdidSdkHelper.InitSdk(this, true) { _, idSupplier ->
                    idSupplier?.oaid?.let { mViewModel.reportIp(it) }
                }
            } catch (e: Exception) {
                UMCrash.generateCustomLog(e, "oaid catch exception")
            }
        } else {
            // A cached OAID is passed to the ad manager unless ads are blocked.
            if (!GetAd.AdPolicy.isAdBlocked()) {
                SQAdManager.onOAIDReady(oaid)
            }
        }

        /* ---------- 加载开屏广告 ---------- */
        GetAd.instance.bindActivity(this)
        GetAd.instance.startColdLaunchSplash(
            mDataBinding.splashAdContainer
        ) {
            // The flag ensures that a repeated ad callback starts navigation or login only once.
            if (!splashStarted) {
                splashStarted = true
                goToMainActivity()
            }
        }
    }

    /* -------------------- 数据监听 -------------------- */

    override fun initDataObserver() {
        mViewModel.appConfig.observe(this) { appConfig: AppConfigBean ->
            // 友盟统计配置数据事件
            MobclickAgent.onEvent(this, "config_data", AppInfo.pendingChannel)

            LogUtil.log(Log.DEBUG, "appConfig.advertising = ${appConfig.advertising}")

            // 读取配置项（结果未使用）
            appConfig.idiomExtraRewardParams
            appConfig.idiomDailyLimit
            if (appConfig.nextInsertDelaySeconds > 0) {
                appConfig.nextInsertDelaySeconds
            }
            if (appConfig.nextInfoDelaySeconds > 0) {
                appConfig.nextInfoDelaySeconds
            }
            val newGiftMoney = if (TextUtils.isEmpty(appConfig.newGiftMoney)) "5.88" else appConfig.newGiftMoney
        }
    }

    override fun initView() {
        // Channels "003" and "004" remove every compound drawable from the tip text.
        if (AppInfo.pendingChannel == "003" || AppInfo.pendingChannel == "004")
            mDataBinding.tvTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        MobclickAgent.onEvent(this, "launch_splash", AppInfo.pendingChannel)

        // 进入时主动拉取远端配置（只拉取一次，避免重复）
        if (!mViewModel.isSplashConfigRequested) {
            // The flag is set before the request, so a second initView on the same view model does
            // not fetch again.
            mViewModel.isSplashConfigRequested = true
            mViewModel.getAppConfig()
        }
    }

    /* -------------------- 页面跳转 -------------------- */

    /** 无 token 时先登录，再跳转主页 */
    fun goToMainActivity() {
        // An empty token means there is no session yet: login runs first, and only its success
        // callback opens MainActivity.
        val token = MMKVUtil.get("token", "") as String
        LogUtil.log("--------------------->$token")
        if (TextUtils.isEmpty(token)) {
            // 登录成功跳转主页
            val onLoginSuccessGoMain = {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    )
                )
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            // 登录失败：展示登录失败弹窗
            val onLoginFail: () -> Unit = {
                if (!this@SplashActivity.isFinishing) {
                    // Posted to the UI thread, so the dialog is shown there whatever thread
                    // reports the failure; it is skipped once the activity is finishing.
                    this@SplashActivity.runOnUiThread { showLoginFailDialog() }
                }
            }

            mViewModel.login(onLoginSuccessGoMain, onLoginFail)

        } else {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
            // Calling this right after finish makes the switch from splash to main fade instead of
            // using the default animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun showLoginFailDialog() {
        // 关闭可能存在的 loading
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null
        // The retry action shows a cancelable loading dialog, re-reads the token and calls
        // goToMainActivity again; with still no token it closes the loading dialog and shows a
        // toast, but goToMainActivity still runs, so login is tried again.
        CommonDialogs.showLoginFailDialog(this) {
            // 显示加载弹窗
            LoadingDialogHolder.dialog = LoadingDialog(this)
            val loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
            val tipTextView = loadingView.findViewById<TextView>(R.id.tipTextView)
            tipTextView.text = "加载中"
            LoadingDialogHolder.dialog?.setCancelable(true)
            LoadingDialogHolder.dialog?.setCanceledOnTouchOutside(false)
            LoadingDialogHolder.dialog?.setContentView(loadingView)
            LoadingDialogHolder.dialog?.progress = 0f
            LoadingDialogHolder.dialog?.show()

            val token = MMKVUtil.get("token", "") as String
            LogUtil.log("--------------------->$token")
            if (TextUtils.isEmpty(token)) {
                LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
                LoadingDialogHolder.dialog = null
                ToastUtil.show("当前网络环境欠佳，请重新选择")
            }
            goToMainActivity()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /* -------------------- 其它 -------------------- */

    override fun onBackPressed() { /* 禁止返回 */
    }

    override fun initVar() { /* no-op */
    }

    override fun onDestroy() {
        // Keeps a looping animator from running on after the activity is destroyed.
        splashAnimator?.takeIf  { it.isRunning }?.cancel()
        super.onDestroy()
    }
}
