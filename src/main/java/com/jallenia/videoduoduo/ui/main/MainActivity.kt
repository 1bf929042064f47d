/*
 * Hosts three tab fragments in one container: they are all added hidden at once and then shown one
 * at a time, and hidden ones are held at STARTED so only the visible tab is resumed. Start-up runs
 * a chain of resolvers in a fixed order, and each step calls chain.proceed to hand over to the
 * next. Sign-in and reward claims go through the view model's launch and end in a gold dialog,
 * held in goldDialog so that a new one replaces the old. Doubling a reward always plays a reward
 * ad first. Minute events from EventBus offer video packages.
 */
package com.jallenia.videoduoduo.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.jallenia.callshow.ui.tab.home.ui.RecommendVideoFragment
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.event.DoubleSignSuccessEvent
import com.jallenia.videoduoduo.event.ReceiveFloatVideoRewardEvent
import com.jallenia.videoduoduo.event.SignSuccessEvent
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.tab.guagua.GuaGuaFragment
import com.jallenia.videoduoduo.ui.tab.homepage.ShortVideoViewModel
import com.jallenia.videoduoduo.ui.tab.wallet.ui.WalletFragment
import com.jallenia.videoduoduo.ui.workflow.AgreementResolve
import com.jallenia.videoduoduo.ui.workflow.InterstitialResolve
import com.jallenia.videoduoduo.ui.workflow.SignResolve
import com.jallenia.videoduoduo.util.CommonDialogs
import com.jallenia.videoduoduo.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityMainBinding
import unnamed.Chain
import unnamed.LoadingDialog
import unnamed.LoginUtil
import unnamed.PointInfoHolder
import unnamed.Request
import unnamed.Resolver
import unnamed.TaskCenterHolder
import unnamed.TimeChangeNotifier
import unnamed.ToastUtil
import unnamed.UseTimeRecorder
import unnamed.onClick

/**
 * 主页: the video, scratch-card and wallet tabs. On start it runs the start-up chain: the privacy
 * agreement, a new user's package, today's sign-in and an interstitial ad.
 */
class MainActivity : BaseActivity<ShortVideoViewModel, ActivityMainBinding>(), TimeChangeNotifier.Listener {

    /** The tab pages, in the order of the tab bar. */
    val tabFragments: List<Fragment> = listOf(
        RecommendVideoFragment.newInstance(),
        GuaGuaFragment(),
        WalletFragment()
    )
    /**
     * These are the tab bar views, in the same order as tabFragments. switchTab uses one index for
     * both lists, so the two must stay aligned.
     */
    private lateinit var tabViews: List<View>
    /**
     * This is the gold dialog on screen, if any. showGold dismisses it before showing another, and
     * onDestroy dismisses it so it does not outlive the activity.
     */
    private var goldDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        tabViews = listOf(mDataBinding.tabVideo, mDataBinding.tabGuagua, mDataBinding.tabWallet)
        tabViews.forEachIndexed { index, view -> view.setOnClickListener { switchTab(index) } }
        // Every tab is added once and hidden, so switching only toggles visibility and each
        // fragment keeps its state. commitNow attaches them before switchTab runs its own
        // transaction.
        supportFragmentManager.beginTransaction().apply {
            tabFragments.forEach { add(R.id.fl_main_container, it).hide(it) }
        }.commitNow()
        // Opens the tab given by EXTRA_INDEX, or the video tab (0) when the extra is absent. An
        // index outside 0..2 leaves every tab hidden and none selected.
        switchTab(intent.getIntExtra(EXTRA_INDEX, 0))
        // The listener is registered here and removed in onDestroy, so time ticks stop reaching
        // the activity once it is destroyed.
        TimeChangeNotifier.listeners.add(this)
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        // Runs the steps in list order. Each resolver decides when to pass on, so a dialog that
        // waits for the user holds back every later step.
        Chain(listOf(AgreementResolve(), newUserPackageStep, SignResolve(), InterstitialResolve())).proceed(this, Request())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of the intent see the new extras. Without EXTRA_INDEX, the
        // current tab stays.
        setIntent(intent)
        if (intent.hasExtra(EXTRA_INDEX)) switchTab(intent.getIntExtra(EXTRA_INDEX, 0))
    }

    override fun onDestroy() {
        TimeChangeNotifier.listeners.remove(this)
        goldDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }

    /**
     * Shows the tab at the given index and hides the rest in one transaction. For example,
     * switchTab(1) resumes GuaGuaFragment, caps the video and wallet tabs at STARTED, and then
     * marks only the second tab view as selected.
     */
    fun switchTab(index: Int) {
        supportFragmentManager.beginTransaction().apply {
            tabFragments.forEachIndexed { i, fragment ->
                // A hidden tab is paused, so its video stops playing.
                if (i == index) show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                else hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }.commitNow()
        tabViews.forEachIndexed { i, view -> view.isSelected = i == index }
    }

    fun switchToVideoTab() = switchTab(0)

    /** Counts a second of video watched towards the use time that withdrawing needs. */
    fun updateWatchTime() = UseTimeRecorder.record()

    /**
     * Every tick from the notifier records use time, just as updateWatchTime does.
     */
    override fun onTimeTick() = UseTimeRecorder.record()

    /** A new day can be signed in again. */
    override fun onDateChanged() = showSignIn {}

    /** Asks the server whether today is signed in; if not, offers the sign-in. */
    fun showSignIn(onDone: () -> Unit) {
        // Refreshes the task-center data first, so the signed flag reflects the server's answer
        // before the decision. A value of 1 means today is already signed.
        mViewModel.centerInfo {
            if (TaskCenterHolder.taskCenterData.signed == 1) onDone() else showSignDialog(onDone, false)
        }
    }

    /**
     * Shows the days signed in a row; while today is not signed, its button signs in. onClose runs
     * when the user is done, reward dialogs included.
     */
    fun showSignDialog(onClose: (() -> Unit)?, signed: Boolean) {
        val dialog = LoadingDialog(this)
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_sign, null)
        // continuityDays is read when the dialog opens, so it shows whatever PointInfoHolder last
        // stored.
        root.findViewById<TextView>(R.id.tv_sign_days).text = "已连续签到${PointInfoHolder.continuityDays}天"
        val tvSign = root.findViewById<TextView>(R.id.tv_sign)
        tvSign.text = if (signed) "今日已签到" else "立即签到"
        tvSign.onClick {
            dialog.dismiss()
            if (signed) onClose?.invoke() else signInToday(onClose)
        }
        root.findViewById<View>(R.id.iv_close).onClick {
            dialog.dismiss()
            onClose?.invoke()
        }
        dialog.setContentView(root)
        // The dialog is not cancelable, so it only closes through its two buttons and onClose
        // cannot be skipped with the back key.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun signInToday(onDone: (() -> Unit)?) {
        // signInResult picks one of two callbacks. On success, the first stores the double-point
        // secret, posts SignSuccessEvent and offers doubling. The second shows the Failure's
        // message and the gold it is given, with no offer to double.
        mViewModel.launch({ signIn() }, { result ->
            signInResult(result, { data ->
                MMKVUtil.put("double_point_secret", data.doublePointSecret)
                EventBus.getDefault().post(SignSuccessEvent())
                // Only this path offers doubling: the dialog's double action leads to a reward ad
                // and then the double sign-point claim.
                showGold(data, { doubleSignReward(onDone) }, onDone)
            }, { data ->
                ToastUtil.show((result as Result.Failure).errorMsg)
                showGold(data, null, onDone)
            })
        })
    }

    private fun doubleSignReward(onDone: (() -> Unit)?) {
        // The claim runs inside the ad callback, so it always follows the reward ad.
        loadRewardAd(true) {
            mViewModel.launch({ receiveDoubleSignPoint() }, { result ->
                receiveDoubleSignPointResult(result, { data ->
                    EventBus.getDefault().post(DoubleSignSuccessEvent())
                    showGold(data, null, onDone)
                }, {
                    // This path shows a message only for a Failure, while an Error stays silent.
                    // onDone runs either way, so the caller's flow carries on.
                    if (result is Result.Failure) ToastUtil.show(result.errorMsg)
                    onDone?.invoke()
                })
            })
        }
    }

    /** Doubles a reward through the secret the server gave with it; goldType marks the dialog. */
    private fun doubleReward(secret: String, goldType: Int, onDone: (() -> Unit)?) {
        loadRewardAd(true) {
            mViewModel.launch({ receiveDoublePoint(secret) }, { result ->
                if (result is Result.Failure) ToastUtil.show(result.errorMsg)
                receiveDoublePointResult(result, goldType) { data -> showGold(data, null, onDone) }
                if (result !is Result.Success) onDone?.invoke()
            })
        }
    }

    private fun showGold(data: ReceiveGoldData, onDouble: (() -> Unit)?, onClose: (() -> Unit)?) {
        goldDialog?.takeIf { it.isShowing }?.dismiss()
        goldDialog = CommonDialogs.showGetGoldDialog(this, data, { onDouble?.invoke() }, { onClose?.invoke() })
    }

    /**
     * A new user's package, once: opening it receives the package; where ads show, a second
     * dialog offers to double it through a reward ad. Then the start-play dialog.
     */
    private val newUserPackageStep = object : Resolver {
        // The key includes the user id, so each account sees the package once on this device. The
        // flag is set before any dialog shows, so quitting midway does not bring the package back.
        override fun resolveRequest(activity: BaseActivity<*, *>, chain: Chain?, request: Request) {
            val key = "new_user_package_shown:" + LoginUtil.userId
            if (MMKVUtil.get(key, false) as Boolean) {
                chain?.proceed(activity, request)
                return
            }
            MMKVUtil.put(key, true)
            // Whatever happens to the package, the start-play dialog follows, and only its
            // callback lets the chain proceed.
            val onDone: () -> Unit = { CommonDialogs.showStartPlayDialog({ chain?.proceed(activity, request) }, this@MainActivity) }
            var packageDialog: LoadingDialog? = null
            // packageDialog is declared before it is assigned so that the open callback can
            // dismiss the very dialog it belongs to.
            packageDialog = CommonDialogs.showNewUserPackageDialog(this@MainActivity, {
                packageDialog?.dismiss()
                mViewModel.launch({ receiveNewUserPackage() }, { result ->
                    receiveNewUserPackageResult(result) { data -> offerDoublePackage(data, onDone) }
                    // On a Failure, the message is shown and the flow moves on to onDone. On
                    // success, offerDoublePackage takes over.
                    if (result is Result.Failure) {
                        ToastUtil.show(result.errorMsg)
                        onDone()
                    }
                })
            }, { onDone() })
        }
    }

    private fun offerDoublePackage(data: ReceiveGoldData, onDone: () -> Unit) {
        // When ads cannot show, nothing can be doubled, so the package gold is shown straight
        // away.
        if (!GetAd.AdPolicy.canShowAd()) {
            showGold(data, null, onDone)
            return
        }
        var doubleDialog: LoadingDialog? = null
        doubleDialog = CommonDialogs.showDoubleNewUserPackageDialog(this, {
            doubleDialog?.dismiss()
            // Uses the secret from this package's answer, so the double applies to this package.
            doubleReward(data.doublePointSecret, 8, onDone)
        }, { showGold(data, null, onDone) })
    }

    /** Each full minute of video may give a video package: 1x as it is, 2x after a reward ad. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoMinute(event: WatchVideoMinuteEvent) {
        // Offers a package only when isVideoReceiveExpired is true. receiveVideoPackage stores the
        // receive time in MMKV after each successful claim.
        if (!ShortVideoViewModel.isVideoReceiveExpired()) return
        // The RewardVideoCircle clicks pass withVideo as 2 from the video button and as 1 from the
        // others. A value of 2 plays a reward ad before the claim.
        CommonDialogs.showRewardVideoCirclePackageDialog(this) { withVideo, _ ->
            if (withVideo == 2) loadRewardAd(true) { receiveVideoPackage(withVideo) } else receiveVideoPackage(withVideo)
        }
    }

    private fun receiveVideoPackage(withVideo: Int) {
        mViewModel.receiveShortVideoPoint(withVideo, { bean ->
            MMKVUtil.put("last_video_package_received_time", System.currentTimeMillis())
            // The float reward event is posted only for the ad-backed claim.
            if (withVideo == 2) EventBus.getDefault().post(ReceiveFloatVideoRewardEvent())
            showGold(bean.pointInfo, null, null)
        })
    }

    companion object {
        /**
         * Intent extra with the tab index, read by both initView and onNewIntent.
         */
        const val EXTRA_INDEX = "extra_index"
    }
}
