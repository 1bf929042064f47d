/*
 * Drives the wallet tab: it shows the point balance, a seven-day sign-in strip, five new-user
 * welfare packages, a filtered daily-task list and three floating reward buttons. lazyLoadData
 * asks WalletViewModel for point, earn and new-user data, and the LiveData observers set up in
 * initDataObserver turn each emission into view state. initView must fill signItemViews and
 * welfarePackageViews before those observers run, because they index into both lists. Event-bus
 * handlers change shared state: the task counters inside the current taskCenter value, the
 * per-user watch-minute counter and the cooldown keys in MMKV. They then re-post the value or
 * refresh the views directly. Reward-bearing actions go through runWithRewardAd, which puts a
 * reward ad from MainActivity in front of the action only when the ad policy allows it.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.App
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.NewUserWelfareBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.event.DoubleSignSuccessEvent
import com.jallenia.videoduoduo.event.GuaCardsUpdateEvent
import com.jallenia.videoduoduo.event.LoginSuccessEvent
import com.jallenia.videoduoduo.event.NewsTaskUpdateEvent
import com.jallenia.videoduoduo.event.NovelTaskUpdateEvent
import com.jallenia.videoduoduo.event.ReceiveFloatVideoRewardEvent
import com.jallenia.videoduoduo.event.SignSuccessEvent
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.event.WeChatAuthEvent
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.earn.activity.RemoveRedActivity
import com.jallenia.videoduoduo.ui.other.activity.SettingActivity
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.ui.tab.guagua.GuaGuaFragment
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.WalletViewModel
import com.jallenia.videoduoduo.util.CommonDialogs
import com.jallenia.videoduoduo.util.MMKVUtil
import com.google.gson.Gson

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.AnimUtil
import unnamed.BaseFragment
import unnamed.LoadingDialog
import unnamed.DailyTaskAdapter
import unnamed.CommonUtils
import unnamed.FragmentWalletBinding
import unnamed.PointInfoHolder
import unnamed.LogUtil
import unnamed.TaskCenterHolder
import unnamed.TimeUtil
import unnamed.LoginUtil
import unnamed.isOneMinuteAgo
import unnamed.scalePoint
import unnamed.onClick

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment : BaseFragment<WalletViewModel, FragmentWalletBinding>() {
    /**
     * Set to 0 by each refreshNewUserWelfare call, or to the 1-based position of the first
     * unclaimed new-user task once enough video minutes are logged (third task claimable gives 3).
     */
    var pointTextIndex = 0
    /**
     * Read by every welfare click handler: false sends the user to the video tab, true runs
     * WelfareTaskAction behind a reward ad.
     */
    private var canReceiveWelfare = false
    private var taskAdapter: DailyTaskAdapter? = null
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private var newUserDialog: LoadingDialog? = null
    /**
     * getIdentifier returns 0 when the system dimension is not found, so the height falls back to
     * 0 rather than failing.
     */
    val statusBarHeight by lazy {
        val resources = Resources.getSystem()
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
    /**
     * Position i holds the cell for day i+1; the taskCenter observer matches it against
     * signTaskList[i] and continuityDays.
     */
    private val signItemViews = ArrayList<View>()
    private val welfarePackageViews = ArrayList<View>()
    private val lazyGson by lazy { Gson() }
    /**
     * Message what = 1 reloads the wallet data; returning true marks every message handled.
     * doubleSignSuccessEvent uses it to coalesce reloads.
     */
    private val delayHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            lazyLoadData()
        }
        true
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet

    override fun regEvent(): Boolean = true


    override fun initView() {
        // The lists are fields, so clearing them keeps a second initView call from adding
        // duplicate views.
        signItemViews.clear()
        signItemViews.add(mDataBinding.signDay1)
        signItemViews.add(mDataBinding.signDay2)
        signItemViews.add(mDataBinding.signDay3)
        signItemViews.add(mDataBinding.signDay4)
        signItemViews.add(mDataBinding.signDay5)
        signItemViews.add(mDataBinding.signDay6)
        signItemViews.add(mDataBinding.signDay7)


        // Five package views, cleared first as the sign cells are. The new-user observer reads
        // newUserWelfare[index] for each one, so that list must hold at least five entries.
        welfarePackageViews.clear()
        welfarePackageViews.add(mDataBinding.welfarePackage1)
        welfarePackageViews.add(mDataBinding.welfarePackage2)
        welfarePackageViews.add(mDataBinding.welfarePackage3)
        welfarePackageViews.add(mDataBinding.welfarePackage4)
        welfarePackageViews.add(mDataBinding.welfarePackage5)

        // Runs before the listeners are wired so the login and logged-in sections already match
        // the stored bind_wx flag.
        refreshLoginViews()

        // Applies a 10dp top margin converted to pixels and rounded to nearest, e.g. density 2.75
        // gives 27.5 + 0.5 = 28px; other layout-param types are left untouched.
        mDataBinding.llContent.apply {
            when (val lp = layoutParams) {
                is LinearLayout.LayoutParams -> {
                    lp.topMargin = (Resources.getSystem().displayMetrics.density * 10F + 0.5F).toInt()
                    layoutParams = lp
                }
                is ConstraintLayout.LayoutParams -> {
                    val app = lp
                    app.topMargin = (Resources.getSystem().displayMetrics.density * 10F + 0.5F).toInt()
                    layoutParams = app
                }
            }
        }

        //状态栏高度适配
        mDataBinding.viewStatusBar.apply {
            // Reassigns layoutParams only when the height differs, avoiding a needless layout
            // request on repeat calls.
            val lp = layoutParams
            if (lp.height != statusBarHeight) {
                lp.height = statusBarHeight
                layoutParams = lp
            }
        }

        // Defaults to 0L when nothing is stored; the three float buttons are shown and shaken only
        // when isOneMinuteAgo reports false for this time.
        val floatPackageReachedMaxTime =
            MMKVUtil.get("float_package_reached_max_time", 0L) as Long
        val day4ResetFloatPackage = floatPackageReachedMaxTime.isOneMinuteAgo()

        mDataBinding.tvFloatA.visibility = if (!day4ResetFloatPackage) View.VISIBLE else View.GONE
        mDataBinding.tvFloatB.visibility = if (!day4ResetFloatPackage) View.VISIBLE else View.GONE
        mDataBinding.tvFloatC.visibility = if (!day4ResetFloatPackage) View.VISIBLE else View.GONE

        GetAd.AdPolicy.canShowAd()
        if (!day4ResetFloatPackage) {
            // A and B swing from -10 to 10, C in the mirrored direction.
            AnimUtil.startShakeAnim(mDataBinding.tvFloatA, -10f, 10f)
            AnimUtil.startShakeAnim(mDataBinding.tvFloatB, -10f, 10f)
            AnimUtil.startShakeAnim(mDataBinding.tvFloatC, 10f, -10f)
        }

        // The four tool entries are looked up by id on the root view, and each listener object is
        // handed this fragment.
        mDataBinding.root.findViewById<View>(R.id.iv_mine_temperature).onClick(OpenUnitConvertListener(this))
        mDataBinding.root.findViewById<View>(R.id.iv_mine_mortgage).onClick(OpenLoanListener(this))
        mDataBinding.root.findViewById<View>(R.id.but_wallet_oil).onClick(OpenGasPriceListener(this))
        mDataBinding.root.findViewById<View>(R.id.but_wallet_transformation).onClick(OpenTranslateListener(this))

        // Same branch as the gold row and the watch-video button: nothing claimable switches to
        // the video tab, otherwise WelfareTaskAction runs after a reward ad requested with
        // watchAdVideo false.
        mDataBinding.llLogin.setOnClickListener {
            if (!canReceiveWelfare) {
                (activity as MainActivity?)?.switchToVideoTab()
            } else {
                runWithRewardAd(WelfareTaskAction(this), false)
            }
        }

        mDataBinding.root.findViewById<View>(R.id.ll_goldta).setOnClickListener {
            if (!canReceiveWelfare) {
                (activity as MainActivity?)?.switchToVideoTab()
            } else {
                runWithRewardAd(WelfareTaskAction(this), false)
            }
        }
        // The watch-video row gets a listener only under this one application ID; elsewhere it has
        // none.
        if (requireContext().packageName == "com.cssg.makemoney") {
            mDataBinding.root.findViewById<View>(R.id.ll_watch_video).setOnClickListener {
                if (!canReceiveWelfare) {
                    (activity as MainActivity?)?.switchToVideoTab()
                } else {
                    runWithRewardAd(WelfareTaskAction(this), false)
                }
            }
        }

        mDataBinding.butWatchVideo.setOnClickListener {
            if (!canReceiveWelfare) {
                (activity as MainActivity?)?.switchToVideoTab()
            } else {
                runWithRewardAd(WelfareTaskAction(this), false)
            }
        }

        mDataBinding.tvMoney.setOnClickListener { startActivity(Intent(requireContext(), WithdrawActivity::class.java)) }
        mDataBinding.root.findViewById<View>(R.id.tv_setting).setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
        mDataBinding.root.findViewById<View>(R.id.tv_remove_red).setOnClickListener { startActivity(Intent(requireContext(), RemoveRedActivity::class.java)) }
        // After the ad (watchAdVideo true) this only re-reads the float-button cooldowns; no
        // reward call is made here.
        mDataBinding.tvReceiveWelfare.setOnClickListener {
            runWithRewardAd({ refreshFloatButtons() }, true)
        }

        mDataBinding.tvFloatA.onClick(FloatViewAClickListener(this))
        mDataBinding.tvFloatB.onClick(FloatViewBClickListener(this))
        mDataBinding.tvFloatC.onClick(FloatViewCClickListener(this))

        // Every day cell opens the same sign dialog, whatever day it stands for.
        signItemViews.forEach { view ->
            view.setOnClickListener {
                (activity as MainActivity?)?.showSignDialog(null, false)
            }
        }

        // A new LoadingDialog is built on each tap and replaces the field; it is not cancelable,
        // so only the close icon dismisses it.
        mDataBinding.butNewUserTip.onClick {
            val context = requireActivity()
            newUserDialog = LoadingDialog(context)
            val dialogView: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_new_user, null)
            dialogView.findViewById<View>(R.id.iv_close).setOnClickListener { newUserDialog?.dismiss() }
            newUserDialog?.setContentView(dialogView)
            newUserDialog?.setCancelable(false)
            newUserDialog?.show()
        }
    }

    /**
     * Resets the button to its unclaimable state, then finds the first task with receiveStatus 0
     * and compares its seeVideoTime with the per-user minute counter stored in MMKV. Example:
     * statuses [1,1,0,0,0], third task needing 5 minutes, counter at 6 gives canReceiveWelfare
     * true and pointTextIndex 3.
     */
    fun refreshNewUserWelfare() {
        var canReceiveWelfareTaskIndex = 0
        val watchVideoMinute =
            MMKVUtil.get("newUserWelfareWatchVideoMinute:${LoginUtil.userId}", 0) as Int
        canReceiveWelfare = false
        pointTextIndex = 0
        mDataBinding.butWatchVideo.setText("看视频")
        // Text color and background are only overridden for application IDs outside these lists;
        // the listed ones keep the layout's own styling.
        if (requireContext().packageName != "com.csxx.earnmoney" && requireContext().packageName != "com.cssg.makemoney" && requireContext().packageName != "com.csxc.gainmoney") {
            mDataBinding.butWatchVideo.setTextColor(resources.getColor(com.jallenia.ad.R.color.white))
        }
        if (requireContext().packageName != "com.cssg.makemoney" && requireContext().packageName != "com.csxc.gainmoney" && requireContext().packageName != "com.csxm.lovemoney") {
            mDataBinding.butWatchVideo.setBackgroundResource(R.drawable.wallet_btn_bg_shape)
        }
        // With no LiveData value yet, the reset state above stays as it is.
        mViewModel.newUserWelfare.value?.let { newUserWelfare ->
            //第一个待领取的任务为需要看视频领取的
            var canReceiveWelfareTask: NewUserWelfareBean? = null
            var taskIndex = 0
            for (task in newUserWelfare) {
                if (task.receiveStatus == 0) {
                    canReceiveWelfareTaskIndex = taskIndex
                    canReceiveWelfareTask = task
                    break
                }
                taskIndex++
            }
            // Every task already received: keep the reset "watch video" state.
            if (canReceiveWelfareTask == null) {
                return
            }

            // Minutes below the requirement leave canReceiveWelfare false, so clicks route to the
            // video tab.
            if (watchVideoMinute >= canReceiveWelfareTask.seeVideoTime) {
                canReceiveWelfare = true
                pointTextIndex = canReceiveWelfareTaskIndex + 1
                mDataBinding.butWatchVideo.setText("可领取")
                if (requireContext().packageName != "com.csxx.earnmoney" && requireContext().packageName != "com.cssg.makemoney" && requireContext().packageName != "com.csxc.gainmoney") {
                    mDataBinding.butWatchVideo.setTextColor(resources.getColor(com.jallenia.ad.R.color.white))
                }
            }
        }
    }


    override fun initDataObserver() {
        // Shows the section only while at least one package is unclaimed. With none left it hides
        // the section and stores a per-user received flag. A balance of 800000 points or more
        // hides it without storing that flag.
        mViewModel.newUserWelfare.observe(this) { newUserWelfare ->
            var receiveCount = 0
            newUserWelfare.forEach { item ->
                if (item.receiveStatus == 0) {
                    receiveCount++
                }
            }
            mDataBinding.clNewUserWelfare.visibility = View.VISIBLE
            if (receiveCount <= 0) {
                mDataBinding.clNewUserWelfare.visibility = View.GONE
                MMKVUtil.put(
                    "newUserWelfareReceived:${LoginUtil.userId}",
                    true
                )
            } else if (PointInfoHolder.pointInfo.point >= 800000) {
                mDataBinding.clNewUserWelfare.visibility = View.GONE
            } else {
                refreshNewUserWelfare()
                //显示待领取的新手福利红包信息
                var showViewBottomNotice = false
                for ((index, view) in welfarePackageViews.withIndex()) {
                    val newUserWelfareBean = newUserWelfare[index]
                    val llMain = view.findViewById<ViewGroup>(R.id.ll_main)
                    val tvUnopenNum = view.findViewById<TextView>(R.id.tv_unopen_num)
                    val tvReceived = view.findViewById<TextView>(R.id.tv_received)
                    val tvOpenedNum = view.findViewById<TextView>(R.id.tv_opened_num)

                    val pointValue = newUserWelfareBean.rewardPoint.scalePoint(6)
                    val yuan = BigDecimal(pointValue).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP)
                    val pointText = if (BigDecimal(yuan.toInt()).compareTo(yuan) != 0) {
                        "${yuan.toDouble()}"
                    } else {
                        "${yuan.toInt()}"
                    }
                    tvUnopenNum.text = "${pointText}元"
                    tvOpenedNum.text = "${pointText}元"
                    // Status 1 gets the opened background, except under one application ID that
                    // keeps the unopened image; any other status uses the unopened image.
                    llMain.setBackgroundResource(
                        when (newUserWelfareBean.receiveStatus) {
                            1 -> {
                                if (requireContext().packageName == "com.csxm.lovemoney") {
                                    R.mipmap.bg_new_user_welfare_package_unopen
                                } else {
                                    R.mipmap.bg_new_user_welfare_package_opened
                                }
                            }
                            else -> R.mipmap.bg_new_user_welfare_package_unopen
                        }
                    )
                    // Status 0 shows the unopened amount; status 1 shows the received label and
                    // opened amount; other statuses hide all three.
                    tvUnopenNum.visibility =
                        if (newUserWelfareBean.receiveStatus == 0) View.VISIBLE else View.GONE
                    // Under this application ID the received label keeps its layout visibility and
                    // only gets white "received" text for status 1.
                    if (requireContext().packageName == "com.csxc.gainmoney") {
                        if (newUserWelfareBean.receiveStatus == 1) {
                            tvReceived.text = "已领取"
                            tvReceived.setTextColor(Color.WHITE)
                        }
                    } else {
                        tvReceived.visibility =
                            if (newUserWelfareBean.receiveStatus == 1) View.VISIBLE else View.GONE
                    }
                    tvOpenedNum.visibility =
                        if (newUserWelfareBean.receiveStatus == 1) View.VISIBLE else View.GONE

                    //显示下次待领取信息
                    if (newUserWelfareBean.receiveStatus == 0 && !showViewBottomNotice) {
                        if (requireContext().packageName == "com.csxx.earnmoney") {
                            // Two application IDs use HTML string resources with the minute count
                            // substituted; the rest get a plain concatenated sentence.
                            mDataBinding.tvWelfareTip.setText(
                                Html.fromHtml(
                                    activity?.getString(
                                        R.string.tv_welfare_tip,
                                        "${newUserWelfareBean.seeVideoTime}"
                                    )
                                )
                            )
                        } else if (requireContext().packageName == "com.csxc.gainmoney") {
                            mDataBinding.tvWelfareTip.setText(
                                Html.fromHtml(
                                    activity?.getString(
                                        R.string.tv_welfare_tip_gainmoney,
                                        "${newUserWelfareBean.seeVideoTime}"
                                    )
                                )
                            )
                        } else {
                            mDataBinding.tvWelfareTip.text =
                                "观看" + newUserWelfareBean.seeVideoTime + "分钟视频即可领取"
                        }
                        showViewBottomNotice = true
                    }
                }
            }
        }

        // Caches the emitted point info as JSON under point_info_data, then redraws from
        // PointInfoHolder rather than from the emitted object.
        mViewModel.pointInfo.observe(this) {
            val jsonStr = lazyGson.toJson(it)
            MMKVUtil.put("point_info_data", jsonStr)
            refreshPointText()
        }

        // Renders the task-center payload: sign-in summary, the seven day cells and the filtered
        // daily-task list. It also shares continuityDays and signTaskList through the holders and
        // opens the sign dialog when today is unsigned.
        mViewModel.taskCenter.observe(this) { taskCenter ->
            PointInfoHolder.continuityDays = taskCenter.continuityDays

            // A non-positive cached balance triggers a fresh fetch, whose pointInfo observer
            // redraws the balance.
            if (PointInfoHolder.pointInfo.point <= 0) {
                mViewModel.getPointInfo()
            } else {
                refreshPointText()
                PointInfoHolder.pointInfo.point = PointInfoHolder.pointInfo.point
            }
            if (taskCenter.signed == 0) {
                (requireActivity() as MainActivity).showSignDialog(null, false)
            }
            var getSign = 0
            // A null signTaskList or a short list throws inside runCatching, leaving getSign at 0.
            // The index wraps by week: continuityDays 8 reads entry 1.
            runCatching {
                val list = taskCenter.signTaskList!!
                val dayPoint = list[taskCenter.continuityDays % 7]
                getSign = dayPoint.point
            }
            LogUtil.log("签到数据-》》》" + taskCenter.continuityDays)
            LogUtil.log("签到数据-》》》2" + taskCenter.doubleSigned)
            // Day 1 without the double sign is shown as 0/7; every other count is shown as is,
            // e.g. 3 gives "3/7".
            val continuityDays =
                if (taskCenter.continuityDays == 1 && taskCenter.doubleSigned == 0) {
                    0
                } else {
                    taskCenter.continuityDays
                }
            mDataBinding.tvSignState.text = Html.fromHtml(
                activity?.getString(
                    R.string.wallet_text_sign_in_state_2,
                    "$continuityDays/7",
                    getSign.scalePoint(6).toString()
                )
            )
            TaskCenterHolder.taskCenterData.signTaskList = taskCenter.signTaskList

            // contSignIndex marks today's cell: continuityDays 3 makes cells 0 and 1 claimed, cell
            // 2 today and cells 3 to 6 future days.
            signItemViews.forEachIndexed { index, view ->
                val contSignIndex = taskCenter.continuityDays - 1
                TaskCenterHolder.taskCenterData.signTaskList?.let { signTaskList ->
                    val isSign = taskCenter.doubleSigned == 1
                    val ivSign = view.findViewById<ImageView>(R.id.iv_seize_gold_icon)
                    val tvSign = view.findViewById<TextView>(R.id.tv_seize_gold_num)
                    val tvAmountUnit = view.findViewById<TextView>(R.id.tv_seize_gold_des)
                    val llItem = view.findViewById<LinearLayout>(R.id.ll_sign_state)

                    val tvSignNotice = view.findViewById<TextView>(R.id.tv_sign_tip)
                    val llSignNotice = view.findViewById<LinearLayout>(R.id.ll_sign_tip)
                    // A new endlessly repeating 2-second bob (0, -2, 0, 2, 0 px) is started for
                    // every cell on each emission and is not kept in a field.
                    val animatorSet = AnimatorSet()
                    val animator = ObjectAnimator.ofFloat(
                        llSignNotice,
                        "translationY",
                        0f,
                        -2f,
                        0f,
                        2f,
                        0f
                    )
                    animator.duration = 2000
                    animator.repeatCount = ValueAnimator.INFINITE
                    animatorSet.play(animator)
                    animatorSet.start()
                    tvSignNotice.text = "最高8元"
                    // A null entry shows 0.
                    val pointValue = signTaskList[index]?.point ?: 0
                    tvSign.text = pointValue
                        .scalePoint(4)
                        .toString()

                    // Default text color per application ID; the branches below may override it.
                    if (App.globalContext.packageName == "com.csxm.lovemoney") {
                        tvSign.setTextColor(Color.parseColor("#e6ffffff"))
                    } else {
                        tvSign.setTextColor(Color.parseColor("#333333"))
                    }


                    when {
                        index < contSignIndex -> {
                            tvSign.visibility = View.VISIBLE
                            llSignNotice.visibility = View.INVISIBLE
                            llItem.isSelected = false
                            tvAmountUnit.text = "已领"
                            tvSign.setTextColor(Color.parseColor("#999999"))
                            tvAmountUnit.setTextColor(Color.parseColor("#999999"))
                            ivSign.setImageResource(R.mipmap.icon_task_sign_yes)
                            tvSign.setTextColor(Color.parseColor("#999999"))
                        }

                        index == contSignIndex -> {
                            // Today's cell shows the "claim cash" state only if the double sign is
                            // not done and ads can show; otherwise it shows as signed.
                            if (!isSign && GetAd.AdPolicy.canShowAd()) {
                                llItem.isSelected = true
                                tvSign.visibility = View.GONE
                                llSignNotice.visibility = View.VISIBLE
                                ivSign.setImageResource(R.mipmap.icon_task_sign_no)
                                tvAmountUnit.text = "领现金"
                                tvAmountUnit.setTextColor(Color.parseColor("#333333"))
                            } else {
                                tvSign.visibility = View.VISIBLE
                                llSignNotice.visibility = View.INVISIBLE
                                ivSign.setImageResource(R.mipmap.icon_task_sign_yes2)
                                tvAmountUnit.text = "已签到"
                                llItem.isSelected = true
                                tvAmountUnit.setTextColor(Color.parseColor("#ffffff"))
                                tvSign.setTextColor(Color.parseColor("#ffffff"))
                                tvAmountUnit.setTextColor(Color.parseColor("#999999"))
                            }
                        }

                        else -> {
                            llItem.isSelected = false
                            llSignNotice.visibility = View.INVISIBLE
                            tvSign.visibility = View.VISIBLE
                            ivSign.setImageResource(R.mipmap.icon_task_sign_no)
                            tvAmountUnit.text = "第${index + 1}天"
                            ivSign.setImageResource(R.mipmap.icon_home_withdraw)
                        }
                    }
                }
            }

            // Filtering has three channel paths, then a cap of five. Example with ads on, WeChat
            // bound, another channel: types [1,3,2,3,2,2] admit the first five, [1,3,2,3,2]. Type
            // 3 is removed afterwards, leaving [1,2,2].
            val taskList = taskCenter.pointDailyTaskList.let { tasks ->
                val filteredTasks = mutableListOf<TaskCenterData.PointDailyTask>()
                for (task in tasks) {
                    // 根据渠道和广告状态决定是否跳过特定类型的任务
                    if (AppInfo.pendingChannel == "001" || AppInfo.pendingChannel == "005" || AppInfo.pendingChannel == "011") {
                        if (task.type == 4 || task.type == 5 || task.type == 3) {
                            continue
                        }
                    } else if (!GetAd.AdPolicy.canShowAd() && AppInfo.pendingChannel == "003") {
                        // 屏蔽抽奖和小说
                        if (task.type == 4 || task.type == 5 || task.type == 3) {
                            continue
                        }
                    } else {
                        // 如果广告可以展示且已经绑定微信则显示看视频，否则屏蔽看视频
                        if (GetAd.AdPolicy.canShowAd()) {
                            if (MMKVUtil.get("bind_wx", 0) == 1) {
                                // 用户已绑定微信，不需要跳过
                            } else if (task.type == 2) {
                                // 用户未登录微信，跳过看视频
                                continue
                            }
                        } else if (task.type == 2) {
                            // 广告不能展示，跳过看视频
                            continue
                        }

                        // 跳过阅读和小说
                        if (task.type == 4 || task.type == 5) {
                            continue
                        }
                    }

                    // 限制任务列表最多显示5个
                    if (filteredTasks.size < 5) {
                        // Tasks are only admitted while fewer than five are held; with ads off,
                        // only types 1 and 3 are admitted.
                        if (GetAd.AdPolicy.canShowAd()) {
                            // 如果广告可用，则添加任务到过滤后的列表中
                            filteredTasks.add(task)
                        } else {
                            // 如果广告不可用，仅添加类型为1或3的任务
                            if (task.type == 1 || task.type == 3) {
                                filteredTasks.add(task)
                            }
                        }

                    }
                }

                // 从索引倒序遍历，删除类型为3的任务
                for (i in filteredTasks.indices.reversed()) {
                    if (filteredTasks[i].type == 3) {
                        filteredTasks.removeAt(i)
                    }
                }

                filteredTasks // 返回过滤后的任务列表
            }


            // A new adapter is built on every emission; child clicks on tv_action are dispatched
            // by task type.
            taskAdapter = DailyTaskAdapter(taskList, 1).apply {
                addChildClickViewIds(R.id.tv_action)
                setOnItemChildClickListener { adapter, view, position ->
                    val pointDailyTask =
                        (adapter.data[position]) as TaskCenterData.PointDailyTask
                    when (pointDailyTask.type) {
                        1 -> {
                            //签到
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    MedalActivity::class.java
                                ).apply {
                                    // Tells MedalActivity whether today's double sign is already
                                    // done; a missing taskCenter value counts as not done.
                                    putExtra(
                                        "isDoubleSigned",
                                        mViewModel.taskCenter.value?.doubleSigned == 1 || false
                                    )
                                }
                            )
                        }

                        //看视频
                        2 -> {
                            // Only while incomplete; the ad is requested with watchAdVideo true
                            // before showDayTaskWatch runs.
                            if (pointDailyTask.completeNumber < pointDailyTask.total) {
                                runWithRewardAd({
                                    showDayTaskWatch(pointDailyTask)
                                }, true)
                            }
                        }

                        3 -> {
                            // Incomplete: switch to the first tab holding a GuaGuaFragment.
                            // Complete but unclaimed: claim the reward after an ad. The two checks
                            // cannot both hold.
                            if (pointDailyTask.completeNumber < pointDailyTask.total) {
                                (requireActivity() as MainActivity).run {
                                    for (index in tabFragments.indices) {
                                        if (tabFragments[index] is GuaGuaFragment) {
                                            switchTab(index)
                                            break
                                        }
                                    }
                                }
                            }
                            if (pointDailyTask.completeNumber >= pointDailyTask.total && !pointDailyTask.isReceived) {
                                runWithRewardAd({
                                    showDayTaskReward(pointDailyTask)
                                }, false)
                            }
                        }

                        4 -> {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    NewsActivity::class.java
                                ).apply {
                                    // The task rides along as an extra only while incomplete; a
                                    // finished task opens the screen without it.
                                    if (pointDailyTask.completeNumber < pointDailyTask.total) {
                                        putExtra("item", pointDailyTask)
                                    }
                                }
                            )
                        }

                        5 -> {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    NovelActivity::class.java
                                ).apply {
                                    if (pointDailyTask.completeNumber < pointDailyTask.total) {
                                        putExtra("item", pointDailyTask)
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Layout manager and adapter are replaced together on each emission.
            mDataBinding.rvTask.run {
                layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = RecyclerView.VERTICAL
                }
                adapter = taskAdapter
            }
        }
    }

    private fun showDayTaskReward(pointDailyTask: TaskCenterData.PointDailyTask) {
        // DayTaskReceivedCallback gets both this fragment and the task, so the result can be tied
        // back to the tapped item.
        WalletViewModel.completeDayTask(mViewModel, pointDailyTask, DayTaskReceivedCallback(this, pointDailyTask))
    }

    private fun showDayTaskWatch(pointDailyTask: TaskCenterData.PointDailyTask) {
        DayTaskAction(this, pointDailyTask).invoke()
    }

    fun showGetGoldDialog(data: ReceiveGoldData) {
        // The first callback refreshes points, then after an ad (watchAdVideo true) asks for
        // doubled points with the data's secret and shows the result in this same dialog again;
        // the second callback only refreshes points.
        CommonDialogs.showGetGoldDialog(requireActivity(), data, {
            mViewModel.getPointInfo()
            runWithRewardAd({ mViewModel.doublePoint(data.doublePointSecret) { showGetGoldDialog(it) } }, true)
        }) { mViewModel.getPointInfo() }
    }

    fun handleReceiveFloatPackage(view: TextView) {
        // Any text other than the exact "tap to claim" label means a cooldown is running, so the
        // user is sent to the video tab instead.
        if (view.text != "点击领取") {
            (activity as MainActivity?)?.switchToVideoTab()
        } else {
            runWithRewardAd(HandleFloatPackageAction(this, view), true)
        }
    }

    /**
     * With ads allowed, ic runs inside MainActivity.loadRewardAd's callback; otherwise it runs at
     * once. The host must be MainActivity, or the cast throws.
     */
    fun runWithRewardAd(
        ic: () -> Unit,
        watchAdVideo: Boolean
    ) {
        if (GetAd.AdPolicy.canShowAd()) {
            (requireActivity() as MainActivity).loadRewardAd(watchAdVideo) { ic() }
        } else {
            ic()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshPointText() {
        if (requireContext().packageName == "com.cssg.makemoney") {
            mDataBinding.tvMoney.setTextColor(Color.parseColor("#FF0000"))
        }
        PointInfoHolder.pointInfo.run {
            mDataBinding.tvPoint.text = point.toString()
            mDataBinding.tvMoney.text = "≈ ${money}元"
        }
    }

    /**
     * bind_wx == 1 selects the logged-in layout and loads the avatar with Glide, or the default
     * image when headimgurl is empty; a null login info leaves the image as it was.
     */
    fun refreshLoginViews() {
        if (MMKVUtil.get("bind_wx", 0) == 1) {
            mDataBinding.clTop.visibility = View.VISIBLE
            mDataBinding.llLogin.visibility = View.GONE
            mDataBinding.ivHead.visibility = View.VISIBLE
            mDataBinding.llGold.visibility = View.VISIBLE

            val userInfo = LoginUtil.getLoginInfo()
            LogUtil.log("用户信息----->$userInfo")
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.headimgurl)) {
                    Glide.with(requireContext())
                        .load(userInfo.headimgurl)
                        .into(mDataBinding.ivHead)
                } else {
                    Glide.with(requireContext())
                        .load(R.mipmap.default_headimg)
                        .into(mDataBinding.ivHead)
                }
            }
        } else {
            mDataBinding.clTop.visibility = View.GONE
            mDataBinding.llGold.visibility = View.GONE
            mDataBinding.llLogin.visibility = View.VISIBLE
            mDataBinding.ivHead.visibility = View.GONE
        }
    }

    /**
     * Results come back through the observers in initDataObserver rather than being returned here.
     */
    override fun lazyLoadData() {
        (activity as MainActivity?)?.let {
            BaseActivity.fitStatusBar(it, mDataBinding.viewTop)
        }
        mViewModel.getPointInfo()
        mViewModel.getEarnPointInfo()
        mViewModel.getNewUserWelfareInfo()
    }

    /**
     * Cooldowns and balance may change while the tab is hidden, so both are redrawn on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        refreshFloatButtons()
        refreshPointText()
    }

    /**
     * Closes the new-user dialog and stops the three shake animations started in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        newUserDialog?.dismiss()
        mDataBinding.tvFloatA.run {
            AnimUtil.stopAnim(this)
        }
        mDataBinding.tvFloatB.run {
            AnimUtil.stopAnim(this)
        }
        mDataBinding.tvFloatC.run {
            AnimUtil.stopAnim(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: SignSuccessEvent) {
    }

    /**
     * After reloading, the stored float cooldowns are cleared and CommonUtils.restoreCoolDown is
     * called before the buttons are redrawn, so refreshFloatButtons reads fresh values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        lazyLoadData()
        refreshLoginViews()
        MMKVUtil.delete("float_package_last_receive_time_a")
        MMKVUtil.delete("float_package_last_receive_time_b")
        MMKVUtil.delete("FLOAT_PACKAGE_LAST_RECEIVE_TIME_c")
        MMKVUtil.delete("float_package_cool_down_time_a")
        MMKVUtil.delete("float_package_cool_down_time_b")
        MMKVUtil.delete("float_package_cool_down_time_c")
        CommonUtils.restoreCoolDown()
        refreshFloatButtons()
    }

    /**
     * Increments each type-3 task's completeNumber, clamped at total (2/3 becomes 3/3, 3/3 stays).
     * It then re-posts the same object so the observer rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuaCardsUpdateEvent(event: GuaCardsUpdateEvent) {
        //更新刮刮卡任务
        mViewModel.taskCenter.value?.run {
            this.pointDailyTaskList.forEach {
                if (it.type == 3) {
                    if (it.completeNumber >= it.total) {
                        it.completeNumber = it.total
                    } else {
                        it.completeNumber++
                    }
                }
            }
            mViewModel.taskCenter.postValue(this)
        }
    }

    /**
     * Same clamped increment for type-4 tasks, re-posted to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNewsTaskEvent(event: NewsTaskUpdateEvent) {
        //更新资讯任务
        mViewModel.taskCenter.value?.run {
            this.pointDailyTaskList.forEach {
                if (it.type == 4) {
                    if (it.completeNumber >= it.total) {
                        it.completeNumber = it.total
                    } else {
                        it.completeNumber++
                    }
                }
            }
            mViewModel.taskCenter.postValue(this)
        }
    }

    /**
     * Same clamped increment for type-5 tasks, re-posted to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNovelTaskEvent(event: NovelTaskUpdateEvent) {
        //更新小说任务
        mViewModel.taskCenter.value?.run {
            this.pointDailyTaskList.forEach {
                if (it.type == 5) {
                    if (it.completeNumber >= it.total) {
                        it.completeNumber = it.total
                    } else {
                        it.completeNumber++
                    }
                }
            }
            mViewModel.taskCenter.postValue(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoMinuteEvent(event: WatchVideoMinuteEvent) {
        // Each event adds one to the per-user minute counter until the welfare is marked received,
        // then re-checks whether a package is claimable.
        if (!WalletViewModel.isNewUserWelfareReceived()) {
            MMKVUtil.put(
                "newUserWelfareWatchVideoMinute:${LoginUtil.userId}",
                (MMKVUtil.get(
                    "newUserWelfareWatchVideoMinute:${LoginUtil.userId}",
                    0
                ) as Int) + 1
            )
            refreshNewUserWelfare()
        }
    }

    //微信授权回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatAuthEvent(event: WeChatAuthEvent) {
        // An empty code is ignored; only a non-empty one starts the WeChat login.
        if (event.code.isNotEmpty()) {
            mViewModel.loginByWeChat(event.code, WechatLoginSuccessAction)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleSignSuccessEvent(event: DoubleSignSuccessEvent) {
        // Dropping any pending reload before scheduling a new one at 200ms means a burst of events
        // causes a single lazyLoadData.
        delayHandler.removeMessages(1)
        delayHandler.sendEmptyMessageDelayed(1, 200)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFloatVideoReward(event: ReceiveFloatVideoRewardEvent) {
        // Fires the first float button that reads "tap to claim", checking A, then B, then C;
        // callOnClick runs the listener attached in initView.
        if (mDataBinding.tvFloatA.text == "点击领取") {
            mDataBinding.tvFloatA.callOnClick()
        } else if (mDataBinding.tvFloatB.text == "点击领取") {
            mDataBinding.tvFloatB.callOnClick()
        } else if (mDataBinding.tvFloatC.text == "点击领取") {
            mDataBinding.tvFloatC.callOnClick()
        }
    }

    /**
     * Each stored countdown defaults to a CommonUtils value (600 for C). A positive value shows
     * "watch video" plus the formatted countdown, while zero or less shows the "tap to claim"
     * label that the handlers above compare against.
     */
    @SuppressLint("SetTextI18n")
    fun refreshFloatButtons() {
        val carVideoLastReceiveTime =
            MMKVUtil.get("float_package_cool_down_time_a", CommonUtils.coolDownTimeA) as Long
        val redBagVideoLastReceiveTime =
            MMKVUtil.get("float_package_cool_down_time_b", CommonUtils.coolDownTimeB) as Long
        val videoLastReceiveTime = MMKVUtil.get("float_package_cool_down_time_c", 600L) as Long

        mDataBinding.tvFloatA.text = if (carVideoLastReceiveTime > 0) "看视频" + TimeUtil.formatCountDown(carVideoLastReceiveTime) else "点击领取"
        mDataBinding.tvFloatB.text =
            if (redBagVideoLastReceiveTime > 0) "看视频" + TimeUtil.formatCountDown(redBagVideoLastReceiveTime) else "点击领取"
        mDataBinding.tvFloatC.text =
            if (videoLastReceiveTime > 0) "看视频" + TimeUtil.formatCountDown(videoLastReceiveTime) else "点击领取"
    }

}
