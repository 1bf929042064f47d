/*
 * Builds and shows the app's modal dialogs: login failure, gold reward with optional doubling,
 * new-user packages, a start-play prompt, a withdraw notice, account logout and a video package
 * offer. Each function inflates its own layout into a new LoadingDialog and finds its views by id.
 * It then wires taps either to caller callbacks or to click-handler objects that receive the
 * callback and often the dialog, and shows the dialog with back and outside taps disabled. Several
 * functions return the dialog so the caller can dismiss it where a tap leaves it open.
 */
package com.jallenia.videoduoduo.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.ui.other.activity.SettingActivity
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import unnamed.ButtonAnimator
import unnamed.DelayedShowAction
import unnamed.DialogShowAnimator
import unnamed.DialogShowListener
import unnamed.GoldManager
import unnamed.LoadingDialog
import unnamed.onClick

/**
 * 通用弹窗封装
 */
object CommonDialogs {
    /**
     * Back and outside taps are turned off below, so closing is left to the click objects on the
     * three views; each of them is given onCancel and the dialog.
     */
    fun showLoginFailDialog(context: Context, onCancel: () -> Unit) {
        val commonDialog = LoadingDialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_splash_login_fail, null)
        val tvVisitLogin = dialogView.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = dialogView.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        tvVisitLogin.onClick(LoginFailVisitClick(onCancel, commonDialog))
        tvNotNowLogin.onClick(LoginFailNotNowClick(onCancel, commonDialog))
        ivClose.onClick(LoginFailCloseClick(onCancel, commonDialog))
        commonDialog.setContentView(dialogView)
        commonDialog.run {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

    /**
     * Shows the received gold, the balance and how much remains to withdraw. The doubling button
     * calls onRequestDouble(2), and the close and normal buttons call onClose; each then
     * dismisses. activity must be a BaseActivity, or the cast before showFeed throws
     * ClassCastException.
     */
    fun showGetGoldDialog(
        activity: Activity, data: ReceiveGoldData, onRequestDouble: (Int) -> Unit,
        onClose: () -> Unit,
    ): LoadingDialog {
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_getgold, null)
        val tvStartDouble = root.findViewById<FrameLayout>(R.id.fl_start_double) // 开始金币翻倍
        val clNormalButton = root.findViewById<ConstraintLayout>(R.id.cl_normal_button) // 普通按钮
        val tvDoubleDes = root.findViewById<TextView>(R.id.tv_happy)
        val ivGoldClose = root.findViewById<ImageView>(R.id.iv_close)
        val tvGetGold = root.findViewById<TextView>(R.id.tv_get_gold)
        val tvMoneyCount = root.findViewById<TextView>(R.id.tv_withdraw_money)
        val tvHaiChaGold = root.findViewById<TextView>(R.id.tv_haicha)
        val tvUnit = root.findViewById<TextView>(com.jallenia.ad.R.id.tv_unit)
        val tvWithdrawCount = root.findViewById<TextView>(R.id.tv_withdraw_des)
        val tvGoldBalance = root.findViewById<TextView>(R.id.tv_gold_balance)
        val tvCountdownNum = root.findViewById<TextView>(R.id.tv_countdownNum)

        // 特殊账号态翻倍按钮隐藏
        if (data.accountType == 1 || data.accountType == 8) {
            // This is only a first pass, because the ad-policy block further down sets this
            // button's final visibility. With ads allowed and accessDoublePoint 1, that block
            // shows the button again for account type 1.
            tvStartDouble.visibility = View.GONE
        }
        if (!GetAd.AdPolicy.canShowAd()) {
            // Without ads, icons are removed from the direct TextView children of the doubling
            // button; views nested deeper keep theirs.
            tvStartDouble.children.forEach {
                if (it is TextView) {
                    it.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        //金币余额
        val goldBalance = data.point
        var money = data.money
        tvGoldBalance.text = "\u91d1\u5e01\u4f59\u989d" + goldBalance + "\u2248" + money + "\u5143"
        // The normal button stays disabled until the countdown below reaches 0, about 3 s after
        // the timer starts.
        clNormalButton.isEnabled = false
        val adView = root.findViewById<FrameLayout>(R.id.ad_view)
        //加载广告
        BaseActivity.showFeed(activity as BaseActivity<*, *>, adView)
        // 计算剩余金币
        val surplusGold = GoldManager.point() - data.point
        //剩余金币按10000金币折算,保留两位小数
        val surplusCount = if (surplusGold > 0) {
            // Surplus gold converts at 10000 per unit, with at most two decimals, e.g. 15000 gives
            // "1.5" and 12345 gives "1.23". A surplus of zero or less gives "0".
            // Point as the decimal mark whatever the locale, so toFloat below reads it back.
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
            //设置舍入模式
            df.roundingMode = RoundingMode.HALF_UP
            (surplusGold.toDouble() / 10000)
                .let { surplusCount -> df.format(surplusCount) }
        } else {
            "0"
        }
        // Reads the formatted text back as a number. For example, a surplus of 40 gives 0.004,
        // which formats to "0", so cash is 0.0 and the can-withdraw branch runs even though some
        // gold remains.
        val cash = surplusCount.toFloat()
        //如果剩余可提现金额<=0
        if (cash <= 0) {
            // The can-withdraw message is filled with the full balance from GoldManager, not the
            // remaining difference.
            tvHaiChaGold.text = Html.fromHtml(
                activity.getString(R.string.get_gold_text_can_withdraw, GoldManager.point().toString())
            )
            // Dismisses without calling onClose and opens MainActivity at index 2. CLEAR_TOP
            // brings an existing instance forward and removes the activities above it.
            tvHaiChaGold.setOnClickListener {
                commonDialog.dismiss()
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    putExtra(MainActivity.EXTRA_INDEX, 2)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            // The amount, its unit and its label are hidden together because there is no positive
            // amount to show.
            tvMoneyCount.visibility = View.GONE
            tvUnit.visibility = View.GONE
            tvWithdrawCount.visibility = View.GONE
        } else {
            // Float.toString is used, so a surplus of 20000 formats to "2", becomes 2.0 and shows
            // as "2.0", while 15000 shows as "1.5".
            tvMoneyCount.text = cash.toString()
        }


        ivGoldClose.setOnClickListener {
            onClose()
            commonDialog.dismiss()
        }
        clNormalButton.setOnClickListener {
            onClose()
            commonDialog.dismiss()
        }
        // Passes the fixed argument 2 to onRequestDouble, then dismisses without calling onClose.
        tvStartDouble.setOnClickListener {
            onRequestDouble(2)
            commonDialog.dismiss()
        }

        //倒计时数字
        var count = 4
        val timer = Timer() // 初始化定时器
        // No initial delay and a period of 1000 ms, so the label shows 3, 2, 1 and 0 at about 0,
        // 1, 2 and 3 s.
        timer.schedule(object : TimerTask() {
            override fun run() {
                count--
                activity.runOnUiThread {
                    tvCountdownNum.text = count.toString()
                    // At 0 the timer is cancelled and the fallback text is shown. The normal and
                    // close buttons are then enabled so the user can leave.
                    if (count <= 0) {
                        timer.cancel() // 倒计时结束时关闭定时器
                        tvDoubleDes.text = "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25"
                        clNormalButton.isEnabled = true //开启普通按钮
                        ivGoldClose.isEnabled = true //开启关闭按钮
                    }
                }
            }
        }, 0, 1000)
        var text = "- \u606d\u559c\u83b7\u5f97${data.receivePoint}\u4e2a\u91d1\u5e01 -"
        tvGetGold.text = text
        // This block decides the final button set. With ads and doubling on, the animated doubling
        // button is shown alone, except for account type 8, which gets only the normal button. In
        // every other case only the normal button is shown.
        if (GetAd.AdPolicy.canShowAd() && data.accessDoublePoint == 1) { //如果广告显示并且广告翻倍金币
            if (data.accountType == 8) tvStartDouble.visibility = View.GONE
            else {
                ButtonAnimator.start(tvStartDouble)
                tvStartDouble.visibility = View.VISIBLE
            }
            clNormalButton.visibility = if (data.accountType == 8) View.VISIBLE else View.GONE
        } else {
            tvStartDouble.visibility = View.GONE
            clNormalButton.visibility = View.VISIBLE
        }
        // Neither back nor outside taps close it, so the buttons and the withdraw link are the
        // only ways out.
        commonDialog.apply {
            setContentView(root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        return commonDialog

    }

    /**
     * Shows the same gold dialog, with GetGoldDialogClick passed as the onClose callback.
     */
    fun showGetGoldDialogSimple(
        activity: Activity, data: ReceiveGoldData, cl: (Int) -> Unit,
    ): LoadingDialog {
        return showGetGoldDialog(activity, data, cl, GetGoldDialogClick)
    }


    /**
     * Tapping the package or the open view calls onOpen but does not dismiss, so the caller must
     * close the returned dialog. Only the close button dismisses itself, after calling onClose. It is made
     * visible after 3000 ms.
     */
    fun showNewUserPackageDialog(
        activity: Activity,
        onOpen: () -> Unit,
        onClose: () -> Unit = {}
    ): LoadingDialog {
        // 创建 Dialog 并设置内容视图
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_new_user_package, null)
        val ivPackage = root.findViewById<View>(R.id.iv_package)
        val ivOpen = root.findViewById<View>(R.id.iv_open)
        val ivClose = root.findViewById<View>(R.id.iv_close)
        ivClose.postDelayed(
            {
                ivClose.visibility = View.VISIBLE
            }, 3000
        )
        ivClose.setOnClickListener {
            onClose.invoke()
            commonDialog.dismiss()
        }
        ivPackage.onClick(NewUserPackageIconClick(onOpen))
        ivOpen.onClick(NewUserPackageOpenClick(onOpen))
        // 设置 Dialog 内容并显示
        commonDialog.apply {
            setContentView(root)
            setCancelable(false)
            show()
        }
        return commonDialog
    }

    /**
     * onDismiss runs on every dismissal, from either button, and any exception it throws is
     * swallowed.
     */
    fun showStartPlayDialog(
        onDismiss: () -> Unit,
        activity: MainActivity
    ): LoadingDialog {
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_start_play, null)
        val ivOpen = root.findViewById<View>(R.id.iv_open)
        val packageName = root.findViewById<TextView>(R.id.tv_package_app)
        val close = root.findViewById<ImageView>(R.id.iv_close)
        // String.format fills the template's placeholder with the app name string from the
        // com.qq.e resources.
        packageName.text =activity.getString(R.string.dialog_start_play_app)
            .format(activity.getString(com.qq.e.R.string.app_name))
        close.visibility = View.VISIBLE

        ButtonAnimator.start(ivOpen)
        // The open and close click objects get the dialog rather than onDismiss, so the callback
        // is reached through the dismiss listener set below.
        ivOpen.onClick(StartPlayOpenClick(commonDialog))
        commonDialog.setOnDismissListener {
            try {
                onDismiss()
            } catch (e: Exception) {
            }

        }
        close.onClick(StartPlayCloseClick(commonDialog))
        commonDialog.apply {
            setContentView(root)
            setCancelable(false)
            show()
        }
        return commonDialog
    }


    /**
     * The open button only calls onOpen and leaves the dialog showing, so the caller must dismiss
     * the returned dialog. Close calls onClose and then dismisses.
     */
    fun showDoubleNewUserPackageDialog(
        activity: MainActivity,
        onOpen: () -> Unit,
        onClose: () -> Unit
    ): LoadingDialog {
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_double_new_user_package, null)
        val ivPackage = root.findViewById<View>(R.id.iv_package)
        val ivOpen = root.findViewById<View>(R.id.iv_open)
        val ivClose = root.findViewById<ImageView>(R.id.iv_close)

        ButtonAnimator.start(ivOpen)

        val packageName = root.findViewById<TextView>(R.id.tv_double_title)
        // Uses the same start-play template as showStartPlayDialog, filled the same way with the
        // app name.
        packageName.text =activity.getString(R.string.dialog_start_play_app)
            .format(activity.getString(com.qq.e.R.string.app_name))
        ivClose.setOnClickListener {
            onClose()
            commonDialog.dismiss()
        }
        ivOpen.onClick(DoubleNewUserPackageClick(onOpen))

        // 设置 Dialog 内容并显示
        commonDialog.apply {
            setContentView(root)
            setCancelable(false)
            show()
        }
        return commonDialog
    }

    /**
     * The not-allow view dismisses without any callback; onAllow is reached through
     * WithdrawNoticeClick, which is also given the dialog.
     */
    fun showWithdrawNoticeDialog(activity: Activity, count: Int, onAllow: () -> Unit): LoadingDialog {
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_notice, null)
        val pbWithdraw = root.findViewById<ProgressBar>(R.id.pb_withdraw)
        val tvWithdrawCount = root.findViewById<TextView>(R.id.tv_withdraw_count)
        // count drives both the bar and the label; for example, 2 gives progress 2 and the text
        // "2/3". The bar's maximum comes from the layout.
        pbWithdraw.progress = count
        tvWithdrawCount.text = String.format("%s/3", count)
        // 绑定允许按钮点击事件
        root.findViewById<View>(R.id.tv_allow).onClick(WithdrawNoticeClick(commonDialog, onAllow))
        // 绑定取消按钮点击事件，点击后关闭弹窗
        root.findViewById<View>(R.id.tv_not_allow).setOnClickListener { commonDialog.dismiss() }
        // 设置 Dialog 内容并显示
        commonDialog.apply {
            setContentView(root)
            // DialogShowAnimator is given 0 here, while the logout dialog gives it 1.
            setOnShowListener(DialogShowAnimator(0, commonDialog))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
        // 返回创建的 Dialog 实例
        return commonDialog
    }

    /**
     * Returns nothing, so only the two views inside can close the dialog. Cancel runs onCancel,
     * and confirm invokes the last parameter with 1; each then dismisses.
     */
    fun showLogoutDialog(activity: SettingActivity, onCancel: () -> Unit, cl: (Int) -> Unit) {
        val commonDialog = LoadingDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null)
        val tvTitle = root.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        val tvDes = root.findViewById<TextView>(R.id.tv_des)
        val tvNotAllow = root.findViewById<TextView>(R.id.tv_not_allow)
        val tvAllow = root.findViewById<TextView>(R.id.tv_allow)
        // Content is set before the texts are written, which is harmless because the same view
        // objects are updated either way.
        commonDialog.setContentView(root)
        tvTitle.text = "\u6e29\u99a8\u63d0\u793a"
        tvDes.text = "\u8d26\u53f7\u6ce8\u9500\u540e\uff0c\u60a8\u7684\u8d26\u6237\u4fe1\u606f\u5c06\u88ab\u5220\u9664\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01\uff01\uff01\u786e\u8ba4\u6ce8\u9500\uff1f"
        tvNotAllow.text = "\u53d6\u6d88"
        tvAllow.text = "\u6ce8\u9500"
        tvNotAllow.setOnClickListener {
            onCancel()
            commonDialog.dismiss()
        }
        tvAllow.setOnClickListener {
            cl(1)
            commonDialog.dismiss()
        }
        commonDialog.apply {
            setOnShowListener(DialogShowAnimator(1, commonDialog))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * listener receives (withVideo, dialog): 1 for close and for the underlined gold text, 2 for
     * the video button. Every action dismisses the dialog.
     */
    fun showRewardVideoCirclePackageDialog(activity: FragmentActivity, listener: (withVideo: Int, dialog: Dialog?) -> Unit) {
        // 创建对话框
        val commonDialog = LoadingDialog(activity)

        // 加载对话框布局
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_video_circle_package, null)

        //变量定义
        val tvReceiveGold = root.findViewById<TextView>(R.id.tv_receive_gold)
        val ivReceiveVideo = root.findViewById<ImageView>(R.id.iv_receive_video)
        val ivClose = root.findViewById<ImageView>(R.id.iv_close)
        val ivReceiveAdVideo = root.findViewById<ImageView>(R.id.iv_receive_ad_video)

        // INVISIBLE keeps the icon's space in the layout, so the surrounding views do not shift
        // when ads are off.
        if (!GetAd.AdPolicy.canShowAd()) {
            ivReceiveAdVideo.visibility = View.INVISIBLE
        }
        //添加下划线
        tvReceiveGold.paintFlags = tvReceiveGold.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ButtonAnimator.start(ivReceiveVideo)
        // 使用 postDelayed 在 5 秒后执行延迟任务
        val delayedShowAction = DelayedShowAction(ivClose, 1)
        ivClose.postDelayed(delayedShowAction, 5000)
        // 关闭按钮效果
        ivClose.onClick(RewardVideoCircleCloseClick(commonDialog, listener))
        // 间接得金币
        tvReceiveGold.onClick(RewardVideoCircleGoldClick(commonDialog, listener))
        // 领取广告视频
        ivReceiveVideo.onClick(RewardVideoCircleVideoClick(commonDialog, listener))
        // 设置对话框内容及控制属性
        commonDialog.setContentView(root)
        // This dialog uses DialogShowListener, not the DialogShowAnimator used by the withdraw and
        // logout dialogs.
        commonDialog.setOnShowListener(DialogShowListener(commonDialog))
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.setCancelable(false)
        commonDialog.show()
    }
}
