/*
 * Base activity that sets up a data-bound layout and a view model, then runs subclass hooks in a
 * fixed order from a final onCreate. It keeps text at font scale 1.0 and owns a main-thread
 * coroutine scope and handler, both cleared in onDestroy. Ad helpers send requests to a shared
 * GetAd instance, which is bound to the current activity on first use and again on each resume.
 * When the ad policy forbids ads, or the user is VIP where checked, they call the listener's
 * completion callback at once so callers follow one path. Launches of the same target within 500
 * ms are dropped.
 */
package com.jallenia.videoduoduo.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.ui.main.MainActivity

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.coroutines.CoroutineContext

import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.CommonUtils
import unnamed.DismissTimeoutRunnable
import unnamed.FullVideoAdListener
import unnamed.LoadingDialog
import unnamed.LoadingDialogHolder
import unnamed.LoginUtil
import unnamed.RewardListener
import unnamed.RewardOverlay
import unnamed.TouchBlocker
import unnamed.WeChatHelper

@SuppressLint("Registered")
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope {
    abstract fun getLayoutId(): Int
    /**
     * Set by initViewModel before any hook runs; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB

    /**
     * Pins fontScale to 1.0 so the system font size setting does not scale text, e.g. 1.3 becomes
     * 1.0; the configuration is only rewritten when the scale differs.
     */
    override fun getResources(): android.content.res.Resources {
        val res = super.getResources()
        val config = res.configuration
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }
    /**
     * Debounce state for startActivityForResult: the last target tag and its launch time in uptime
     * milliseconds, with TIME as the window.
     */
    private var lastActivityName: String? = null
    private var lastStartTime: Long = 0
    private val TIME = 500

    /**
     * The first access binds this activity to the shared GetAd instance; onResume binds it again.
     */
    private val adBridge: Lazy<GetAd> = lazy { GetAd.instance.also { it.bindActivity(this) } }

    fun getAd(): GetAd = adBridge.value

    /**
     * Goes through Activity.startActivity, so it reaches the startActivityForResult override and
     * its debounce.
     */
    fun startActivity(cls: Class<*>, extras: Bundle? = null) {
        startActivity(Intent(this, cls).apply { extras?.let { putExtras(it) } })
    }

    /**
     * Asks the user to confirm; onConfirm runs on the confirm button. With isConfirm the dialog has
     * only that button.
     */
    fun confirm(title: String, confirmText: String, cancelText: String, isConfirm: Boolean, content: String, onConfirm: () -> Unit) {
        val dialog = LoadingDialog(this)
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_common, null)
        root.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = title
        root.findViewById<TextView>(R.id.tv_des).text = content
        val cancel = root.findViewById<TextView>(R.id.tv_not_allow)
        cancel.text = cancelText
        cancel.visibility = if (isConfirm) View.GONE else View.VISIBLE
        cancel.setOnClickListener { dialog.dismiss() }
        val ok = root.findViewById<TextView>(R.id.tv_allow)
        ok.text = confirmText
        // onConfirm runs before the dismiss, so it runs while the dialog is still showing.
        ok.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        dialog.setContentView(root)
        dialog.show()
    }
    fun loadRewardAd(
        autoJumpNext: Boolean,
        listener: RewardListener
    ) {
        // With ads disallowed, the reward is granted at once and nothing is shown.
        if (!GetAd.AdPolicy.canShowAd()) {
            listener.onRewardVerify(); return
        }
    // 调用 GetAd 提供的方法
        getAd().startRewardVideo(
            autoJumpNext,
            onJumpAd = {
                try {
                    // The overlay goes on whichever activity the tracker reports as current, which
                    // may not be this one; it is added only if that is an Activity whose decor
                    // view is a ViewGroup.
                    val activity =
                        unnamed.WeChatHelper.Tracker.currentActivity()
                    if (activity is Activity) {
                        val decorView = activity.window.decorView
                        if (decorView is ViewGroup) {
                            decorView.addView(
                                RewardOverlay.create(
                                    this@BaseActivity
                                )
                            )
                        }
                    }
                    // Any exception above skips onRewardShow and is swallowed, so the ad call
                    // continues.
                    listener.onRewardShow()
                } catch (e: Exception) {
                }
            },
            onJumpAdShow = {
                listener.onRewardVerify()
            })

    }

    fun loadFullVideoAd(
        listener: FullVideoAdListener
    ) {
        // Policy-blocked or VIP users get an immediate close, so callers continue as if an ad had
        // finished.
        if (!GetAd.AdPolicy.canShowAd() || LoginUtil.isVip()) {
            listener.onFullVideoAdClosed(); return
        }
        val loadingDialog = LoadingDialog(this)
        // Stored in the shared holder so onDestroy can dismiss it and clear it.
        LoadingDialogHolder.dialog = loadingDialog
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_loading2, null)
        val loadingProgressBar = view.findViewById<LottieAnimationView>(R.id.iv_turn)
        // The dialog cannot be cancelled and its full-size frame passes touches to TouchBlocker
        // while the ad loads.
        view.findViewById<FrameLayout>(R.id.fl_main).setOnTouchListener(unnamed.TouchBlocker)
        loadingProgressBar.playAnimation()
        LoadingDialogHolder.dialog?.setCancelable(false)
        LoadingDialogHolder.dialog?.setCanceledOnTouchOutside(false)
        LoadingDialogHolder.dialog?.setContentView(view)

        LoadingDialogHolder.dialog?.progress = 0F
        LoadingDialogHolder.dialog?.show()
        // Schedules DismissTimeoutRunnable 6000 ms later on the decor view's queue, not on the
        // handler that onDestroy clears.
        window.decorView.postDelayed(unnamed.DismissTimeoutRunnable(), 6000)
        // The three callbacks fire as the interstitial loads, shows and closes, and each is
        // forwarded to the listener.
        getAd().startInterstitial({
            listener.onFullVideoAdLoad()
        }, {
            listener.onFullVideoAdShow()
        }, {
            listener.onFullVideoAdClosed()
        })
    }


    companion object {
        /**
         * Makes the view as tall as the status bar, so that the content below it clears the bar.
         */
        fun fitStatusBar(activity: Activity, view: View) {
            view.layoutParams = view.layoutParams.apply { height = ImmersionBar.getStatusBarHeight(activity) }
        }

        /**
         * 展示插屏广告
         */
        fun startInterstitial(
            activity: BaseActivity<*, *>,
            onShow: () -> Unit = {},
            onClose: () -> Unit = {}
        ) {
            // Same gate as loadFullVideoAd, but no loading dialog; when blocked, onClose runs
            // right away and onShow never runs.
            if (GetAd.AdPolicy.canShowAd() && !LoginUtil.isVip()) {
                activity.getAd().startInterstitial(onShow = onShow, onClose = onClose)
            }else{
                onClose()
            }
        }
        /**
         * 展示信息流广告
         */
        fun showFeed(
            activity: BaseActivity<*, *>,
            feedContainer: FrameLayout,
        ){
            // When blocked, nothing happens and the container is left untouched; there is no
            // callback.
            if (GetAd.AdPolicy.canShowAd() && !LoginUtil.isVip()) {
                activity.getAd().startFeed(feedContainer)
            }
        }

    }



    /** 是否注册事件总线 */
    open val isMainActivity: Boolean
        get() = this is MainActivity
    /**
     * Backs coroutineContext; cancel() in onDestroy cancels this scope's job.
     */
    private val mainScope = MainScope()

    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Coroutines launched on the activity run on the main dispatcher and end when it is destroyed.
     */
    final override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * create view model
     */
    private fun initViewModel() {
        // Inflates getLayoutId() as the content view; the lifecycle owner lets LiveData in
        // bindings update the views.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // The class from CommonUtils.getClazz is cast to VM; ViewModelProvider scopes the instance
        // to this activity, so it outlives configuration changes.
        mViewModel = ViewModelProvider(this).get(CommonUtils.getClazz(this) as Class<VM>)
    }


    open fun initVar() {

    }


    abstract fun initView()
    open fun loadData() {}
    abstract fun initDataObserver()
    /**
     * initVar runs before initView, so views can use the fields it sets.
     */
    fun init() {
        initVar()
        initView()
    }

    /**
     * Final, so subclasses work through the hooks, which run in this order: status bar, binding
     * and view model, initVar, initView, initDataObserver, loadData.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var statusBarConfig = ImmersionBar.with(this)
        // Colour 0 is fully transparent.
        statusBarConfig.barParams.statusBarColor = 0
        statusBarConfig.init()
        initViewModel()
        init()
        initDataObserver()
        loadData()
        if (isMainActivity) {
            // EventBus throws if the same subscriber is registered twice, hence the check; only
            // activities for which isMainActivity is true register.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }


    }

    override fun onResume() {
        // Rebinding before super keeps GetAd pointed at the activity in the foreground.
        GetAd.instance.bindActivity(this)
        super.onResume()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // 防止短时间内重复启动同一页面
        var allowed = true
        // The target is tagged by its component class name, or else by its action; an intent with
        // neither is never debounced.
        val tag: String? = when {
            intent.component != null -> intent.component!!.className
            intent.action != null -> intent.action!!
            else -> null
        }
        if (tag != null) {
            // Example: tag seen at 1000 ms and again at 1300 gives 1000 >= 800, so it is blocked;
            // a call at 1600 gives 1000 >= 1100, so it is allowed.
            if (tag == lastActivityName && lastStartTime >= SystemClock.uptimeMillis() - TIME) {
                allowed = false
            }
            // The timestamp updates even on a blocked launch, so repeated quick taps keep
            // extending the window.
            lastActivityName = tag
            lastStartTime = SystemClock.uptimeMillis()
        }
        if (allowed) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * Undoes what onCreate and the ad helpers set up: the EventBus subscription, coroutines, the
     * shared loading dialog and pending handler callbacks.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancel()
        if (LoadingDialogHolder.dialog != null) {
            if ((LoadingDialogHolder.dialog as LoadingDialog).isShowing) {
                (LoadingDialogHolder.dialog)?.dismiss()
            }
            // The holder is cleared even when the dialog was not showing, so no later code reaches
            // a dialog tied to this activity.
            LoadingDialogHolder.dialog = null
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
