/*
 * Drives the coin withdrawal screen: the view model supplies the point balance and a list of
 * withdrawal tiers, which are drawn into six fixed item views while the withdraw button's enabled
 * state and label follow the selected tier, the balance, a WeChat binding flag and a 15-minute
 * usage lock. `currentIndex` is the shared selection read by the click handlers, the button
 * updates and the certification dialog providers. Tapping withdraw goes through
 * `showWithdrawNoticeDialog`, which, with ads enabled, asks for up to three rewarded videos before
 * `updateWithdrawState(true)` opens the certification dialog. EventBus login and timer events
 * refresh the balance and redraw the countdown on the button.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.TimeEvent
import com.jallenia.videoduoduo.bean.WithdrawItem
import com.jallenia.videoduoduo.config.AppConfig
import com.jallenia.videoduoduo.dialog.CertificationDialog
import com.jallenia.videoduoduo.event.LoginSuccessEvent
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.WithDrawViewModel
import com.jallenia.videoduoduo.util.CommonDialogs
import com.jallenia.videoduoduo.util.MMKVUtil

import java.util.Calendar
import java.util.Random

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityWithdrawBinding
import unnamed.DateUtil
import unnamed.LoadingDialog
import unnamed.LogUtil
import unnamed.LoginUtil
import unnamed.PhoneNumbers
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtil
import unnamed.UseTimeRecorder
import unnamed.PointInfoHolder

/**
 * 提现页
 */
class WithdrawActivity : BaseActivity<WithDrawViewModel, ActivityWithdrawBinding>() {

    /**
     * Both dialogs are kept in fields so `showGetGoldDialog` can dismiss an open one before
     * showing another, and so `onDestroy` can dismiss them.
     */
    private var goldDialog: LoadingDialog? = null
    private var noticeDialog: LoadingDialog? = null

    /**
     * Index into both `withdrawItems` and `itemViews`; it starts at 0, so the first tier is
     * selected until an item is tapped.
     */
    private var currentIndex = 0

    // 是否已在 onResume 中检查过插屏广告，true表示检查过了
    private var startupChecked = false

    override fun initDataObserver() {
        mViewModel.pointInfo.observe(this) {
            refreshPointInfo()
        }

        // The reward animation is shown only when ads are allowed and `receivePointFlag` already
        // holds false; a null flag leaves its visibility as it was.
        mViewModel.withdrawItems.observe(this) { data ->
            if (GetAd.AdPolicy.canShowAd()) {
                //广告开关开启
                mViewModel.receivePointFlag.value?.let { isReceived ->
                    mDataBinding.lavReward.visibility = if (!isReceived) View.VISIBLE else View.GONE
                }
            }

            bindWithdrawItems(data)
            // Indexing expects the tier list to have an entry at `currentIndex`; an empty list
            // throws here.
            val data = data[currentIndex]
            updateWithdrawButton(data)
        }

    }

    /**
     * Filled in `initView` as item1 to item6, so list position equals tier index.
     */
    private val itemViews = arrayListOf<View>()

    /**
     * Walks the fixed views instead of the tiers, so at most six tiers are drawn and any view
     * without a tier is hidden; the click handler calls it again to move the selection highlight.
     */
    private fun bindWithdrawItems(items: ArrayList<WithdrawItem>) {
        val deleteViews = arrayListOf<View>()
        itemViews.forEachIndexed { index, itemView ->
            var item: WithdrawItem?
            try {
                // An index past the list end throws and becomes null; for example, with four
                // tiers, item5 and item6 are hidden.
                item = items[index]
            } catch (e: Exception) {
                item = null
            }
            if (item == null) {
                // 超出范围之后的子项隐藏
                deleteViews.add(itemView)
            } else {
                itemView.visibility = View.VISIBLE

                val llRoot: LinearLayout = itemView.findViewById(R.id.cl_root)
                val tvMoney: TextView = itemView.findViewById(R.id.tv_money)
                val tvGold: TextView = itemView.findViewById(R.id.tv_gold)
                val ivNewUser: ImageView = itemView.findViewById(R.id.iv_withdraw_new_user)

                tvMoney.text = "${item.money}元"
                tvGold.text = "${item.point}金币"

                // For a user whose login info has `hasWithdraw == 1`, every bound tier view and
                // the new-user layout are hidden, and no click listener is attached.
                val data = LoginUtil.getLoginInfo()
                if (data != null && data.hasWithdraw == 1){
                    itemView.visibility = View.GONE
                    mDataBinding.layoutNewUser.visibility = View.GONE
                }else{
                    // This is an exact string match, so only a money value of "0.3" marks the
                    // new-user tier and shows the new-user layout.
                    if (item.money == "0.3"){
                        itemView.visibility = View.VISIBLE
                        mDataBinding.layoutNewUser.visibility = View.VISIBLE
                        ivNewUser.visibility = View.VISIBLE
                    }else{
                        ivNewUser.visibility = View.GONE
                    }

                    if (currentIndex == index) {
                        llRoot.isSelected = true
                        tvMoney.setTextColor(Color.parseColor("#333333"))
                        tvGold.setTextColor(Color.parseColor("#999999"))
                    } else {
                        llRoot.isSelected = false
                        tvMoney.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                        tvGold.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                    }
                    // The listener captures `items`, so a tap rebinds from the list it was bound
                    // with, not from the latest LiveData value.
                    itemView.setOnClickListener {
                        currentIndex = index
                        bindWithdrawItems(items)
                        item?.let { updateWithdrawButton(it) }
                    }
                }

            }
        }

        deleteViews.forEach {
            it.visibility = View.GONE
        }
    }

    /**
     * While `isWithdrawTimeLocked` returns true, the button is left as the countdown set it; that
     * check can also start the timer.
     */
    private fun updateWithdrawButton(data: WithdrawItem) {
        if (!isWithdrawTimeLocked()) {
            // Stored flag 1 means WeChat is bound; a missing value reads as 0, and the button then
            // asks for WeChat login instead of checking the balance.
            val isWxAuth = MMKVUtil.get("bind_wx", 0) == 1
            if (!isWxAuth) {
                mDataBinding.tvWithdraw.isEnabled = true
                mDataBinding.tvWithdraw.text = "微信登录提现"
            } else if (data.point > PointInfoHolder.pointInfo.point) {
                // 余额不足，所以不能点击
                mDataBinding.tvWithdraw.isEnabled = false
                mDataBinding.tvWithdraw.text = "余额不足"
            } else {
                mDataBinding.tvWithdraw.isEnabled = true
                mDataBinding.tvWithdraw.text = "立即提现"
            }
        }
    }

    /**
     * 开启广告时先看激励视频再执行 block，否则直接执行
     */
    fun runAfterAd(block: () -> Unit, showLoading: Boolean) {
        // `block` runs from the rewarded-ad callback, so the caller's action waits until the ad
        // flow finishes.
        if (GetAd.AdPolicy.canShowAd()) {
            loadRewardAd(showLoading) { block() }
        } else {
            block()
        }
    }

    override fun getLayoutId() = R.layout.activity_withdraw

    override fun initVar() {

        // Builds a one-line HTML ticker of 21 entries, each made from a random prefix from
        // `PhoneNumbers.prefixes`, a masked middle and a random four-digit suffix, separated by
        // twelve non-breaking spaces.
        val sb = StringBuffer()
        repeat(21) {
            // `nextInt(5)` picks an index from 0 to 4 of the six-entry amount list.
            val type = Random().nextInt(5)
            val a = arrayListOf("0.3元", "100元", "200元", "0.3元", "100元", "200元")
            val prefixes = PhoneNumbers.prefixes
            val prefix = prefixes[(Math.random() * prefixes.size).toInt()]
            // 中间号段会生成但不展示，用 **** 代替
            ((Math.random() * 888 + 1).toInt() + 10000).toString().substring(1)
            // A random value from 1 to 9100 plus 10000 gives 10001 to 19100; dropping the first
            // digit leaves four digits, for example 10042 becomes "0042".
            val suffix = ((Math.random() * 9100 + 1).toInt() + 10000).toString().substring(1)
            sb.append("用户" + prefix + "****" + suffix + "成功提现" + a[type])
            // `it` runs from 0 to 20, so the separator is appended after every entry except the
            // last.
            if (it != 20) {
                sb.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")

            }
        }
        // Kept until `initView`, where `Html.fromHtml` turns the `&nbsp;` entities into spaces.
        mContent =  sb.toString()


    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(com.jallenia.ad.R.id.title_bar)
            statusBarDarkFont(true)
            init()
        }

        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "金币提现"


        // The order here sets the mapping from tier index to view used by `bindWithdrawItems`.
        itemViews.add(mDataBinding.item1)
        itemViews.add(mDataBinding.item2)
        itemViews.add(mDataBinding.item3)
        itemViews.add(mDataBinding.item4)
        itemViews.add(mDataBinding.item5)
        itemViews.add(mDataBinding.item6)

        mDataBinding.tvNotice.text =  Html.fromHtml(mContent)
        mDataBinding.item1.callOnClick()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mDataBinding.tvWithdraw.setOnClickListener {
            showWithdrawNoticeDialog()
        }

        // Reward flow: the ad runs without a loading indicator, then the view-model request runs,
        // and closing the gold dialog hides the reward animation.
        mDataBinding.lavReward.setOnClickListener {
            runAfterAd({
                mViewModel.receiveWithdrawSeeVideoPoint { data ->
                    showGetGoldDialog(data) {
                        mDataBinding.lavReward.visibility = View.GONE
                    }
                }
            }, false)
        }


        mDataBinding.tvCertification.setOnClickListener {
            postWithDraw()
        }

        withdrawQueryResult()
    }

    /**
     * 注册实名认证与提现查询的结果回调
     * @param back 查询失败或无记录时的回调
     */
    private fun withdrawQueryResult(back: (() -> Unit)? = null) {
        // The returned code is stored in `selectedPosition`, which `withdrawModeProvider` reads
        // when a certification dialog submits.
        CertificationDialog.withdrawMethod { success, error, code ->
            if (success) {
                mViewModel.selectedPosition = code
            } else {
                ToastUtil.show(error)
            }
        }

        CertificationDialog.withdrawQueryResult { success, error, data ->
            LogUtil.log("查询提现-》$data")
            // A withdrawal with status 1 is announced once: its id is saved, so later queries that
            // return the same record show no toast. Status 2 with retry status 2 reopens
            // certification using the logged amount and record. Because `&&` binds tighter than
            // `||`, the pending toast covers status 2 with retry status 3, and any record with
            // status 0.
            if (success && data != null) {
                val lastId = MMKVUtil.get("WITHDRAW_LAST_ID", -1L) as Long
                if (data.id != lastId && data.withdrawStatus == 1) {
                    MMKVUtil.put("WITHDRAW_LAST_ID", data.id)
                    ToastUtil.show("提现成功，已打款至微信账户")
                } else if (data.withdrawStatus == 2 && data.retryStatus == 2) {
                    CertificationDialog(this, R.layout.dialog_certification_layout).apply {
                        withdrawItemUniqueCode = {
                            mViewModel.withdrawItems.value?.get(currentIndex)?.uniqueCode
                        }
                        selectedAmountProvider = {
                            data.withdrawMoney
                        }
                        withdrawLogProvider = {
                            data
                        }
                        withdrawModeProvider = {
                            mViewModel.selectedPosition
                        }
                    }.show(supportFragmentManager, "certification")
                } else if (data.withdrawStatus == 2 && data.retryStatus == 3 || data.withdrawStatus == 0) {
                    ToastUtil.show("你的提现" + data.withdrawMoney + "元正在受理中...")
                }
            } else {
                // Runs when the query fails or returns no record; `initView` passes no callback,
                // so nothing happens then.
                back?.invoke()
            }
        }
    }


    /**
     * Also used as the certification dialog's confirm action, so a submitted withdrawal reloads
     * the tiers and balance. The feed ad is added only while its container is still empty.
     */
    override fun loadData() {
        updateWithdrawState(false)
        mViewModel.getWithDrawItems()
        mViewModel.getPointInfo()

        if (mDataBinding.adContainer.childCount == 0) {
            showFeed(this, mDataBinding.adContainer)
        }
    }

    private var mContent : String = ""

    /**
     * Reads the shared `PointInfoHolder` rather than the LiveData value, so it can be called from
     * `onResume` and from events before any data arrives.
     */
    private fun refreshPointInfo() {
        val pointInfo = PointInfoHolder.pointInfo
        mDataBinding.tvPoint.text = pointInfo.point.toString()
        mDataBinding.tvPointMoney.text = "≈ ${pointInfo.money}元"
    }




    override fun onDestroy() {
        super.onDestroy()
        goldDialog?.dismiss()
        noticeDialog?.dismiss()
    }

    /**
     * After login, if the balance covers the selected tier and stored plus current-session use
     * reaches 900000 ms, the notice dialog opens by itself; for example, 600000 stored plus 300000
     * this session is exactly enough.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        refreshPointInfo()
        mViewModel.withdrawItems.value?.let {
            updateWithdrawButton(it[currentIndex])
            if (PointInfoHolder.pointInfo.point >= it[currentIndex].point) {
                val currentUseTime = System.currentTimeMillis() - UseTimeRecorder.startTime
                if ((MMKVUtil.get("total_use_time", 0L) as Long) + currentUseTime >= 900 * 1000L) {
                    showWithdrawNoticeDialog()
                }
            }
        }
    }

    private fun showWithdrawNoticeDialog() {
        // With ads enabled, each confirmed dialog plays an ad, increments `WITHDRAW_DAY_COUNT` and
        // calls this method again. Once the count reaches 3, it moves to
        // `updateWithdrawState(true)`, so three videos come before certification.
        if (GetAd.AdPolicy.canShowAd()) {
            //看广告开关开启
            val count = MMKVUtil.get("WITHDRAW_DAY_COUNT", 0) as Int
            if (count >= 3) {
                updateWithdrawState(true)
            } else {
                noticeDialog = CommonDialogs.showWithdrawNoticeDialog(this, count) {
                    runAfterAd({
                        MMKVUtil.put("WITHDRAW_DAY_COUNT", count + 1)
                        // `clear()` followed by setting year, month and day with 0:00:00 also
                        // zeroes the milliseconds, so `WITHDRAW_DAY` stores local midnight of
                        // today in epoch milliseconds.
                        val today = Calendar.getInstance()
                        val dayTime = Calendar.getInstance().also {
                            it.clear()
                            it.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                        }
                        MMKVUtil.put("WITHDRAW_DAY", dayTime.time.time)
                        showWithdrawNoticeDialog()
                    }, false)
                }
            }
        } else {
            //看广告开关为关闭
            postWithDraw()
        }
    }

    override fun onResume() {
        super.onResume()

        // The interstitial is tried once per activity instance; later resumes only refresh the
        // balance.
        if (!GetAd.AdPolicy.isAdBlocked() && !startupChecked) {
            startupChecked = true
            startInterstitial(this)
            DateUtil.update()
        }
        refreshPointInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeEvent(event: TimeEvent) {
        // Seconds are split into hours, minutes and seconds, and single digits are padded; for
        // example, 3725 becomes "01:02:05后可提现". Hours wrap at 24.
        val time = event.totalSeconds
        if (time > 0) {
            val sec = time % 60
            val totalMinutes = time / 60
            val minute = totalMinutes % 60
            val hour = (totalMinutes / 60) % 24
            val sb = StringBuilder()
            sb.append(if (hour.toString().length == 1) "0$hour" else "$hour")
            sb.append(":")
            sb.append(if (minute.toString().length == 1) "0$minute" else "$minute")
            sb.append(":")
            sb.append(if (sec.toString().length == 1) "0$sec" else "$sec")
            sb.append("后可提现")

            mDataBinding.tvWithdraw.isEnabled = false
            mDataBinding.tvWithdraw.text = sb.toString()
        } else {

            val withdrawItems = mViewModel.withdrawItems.value
            // A count of 0 or less ends the countdown, and the button is worked out again for the
            // selected tier.
            // Without the tier list yet, its observer sets the button once the list arrives.
            withdrawItems?.let { updateWithdrawButton(it[currentIndex]) }

        }

    }

    override val isMainActivity: Boolean
        get() = true

    /**
     * 弹出实名认证弹窗，提交当前选中档位的提现
     */
    private fun postWithDraw() {

        // Each provider is a lambda that reads `currentIndex` and the tier list when the dialog
        // calls it, not when the dialog is created.
        CertificationDialog(this,R.layout.dialog_certification_layout).apply {
            withdrawItemUniqueCode = {
                mViewModel.withdrawItems.value?.get(currentIndex)?.uniqueCode
            }

            selectedAmountProvider = {
                mViewModel.withdrawItems.value?.get(currentIndex)?.money
            }

            confirmAction = {
                loadData()
            }


            withdrawModeProvider = {
                mViewModel.selectedPosition
            }

        }.show(supportFragmentManager, "certification")
    }

    /**
     * 提现按钮的状态
     * @param isCanDialog 是否可以弹窗
     */
    private fun updateWithdrawState(isCanDialog: Boolean) {
        // When unlocked, the button is enabled and, if `isCanDialog` is true, certification opens.
        // When locked, only the enabled flag is cleared; the countdown from `onTimeEvent` supplies
        // the text.
        if (!isWithdrawTimeLocked()) {
            mDataBinding.tvWithdraw.isEnabled = true
            mDataBinding.tvWithdraw.text = "立即提现"
            if (isCanDialog) {
                postWithDraw()
            }
        } else {
            mDataBinding.tvWithdraw.isEnabled = false
            if (isCanDialog) {
                ToastUtil.show("需使用本应用时长需累计15分钟方可提现")
            }
        }
    }

    companion object {

        /**
         * 检查是否需要锁定提现按钮
         * @return true 锁定 false 未锁定
         */
        fun isWithdrawTimeLocked(): Boolean {
            // The lock applies only to a logged-in user with `hasWithdraw == 0`; no login info
            // means unlocked. Under 15 minutes of stored plus session use, a missing
            // `TIME_WITHDRAW_KEY` (-100) starts the timer with the remaining seconds; for example,
            // 720000 ms used leaves 180000 ms, so 180 is passed. A stored positive value is passed
            // to the timer as it is. A stored 0, or any negative value other than -100, counts as
            // unlocked. Each locked call starts the timer again.
            val mLoginData = LoginUtil.getLoginInfo()
            if (mLoginData != null && mLoginData.hasWithdraw == 0){
                //判断使用时长
                val maxTime = 15 * 60 * 1000L
                val currentUseTime =
                    System.currentTimeMillis() - UseTimeRecorder.startTime
                val totalTimeMs = MMKVUtil.get("total_use_time", 0L) as Long
                val timeToWithdraw = totalTimeMs + currentUseTime >= maxTime

                if (!timeToWithdraw) {//不能提现，需要进行15分钟档时长累计
                    //提现的时间
                    val withdrawTime = MMKVUtil.get("TIME_WITHDRAW_KEY", -100L) as Long
                    if (withdrawTime == -100L) {
                        val useTime =
                            System.currentTimeMillis() - UseTimeRecorder.startTime
                        val totalUseTime = MMKVUtil.get("total_use_time", 0L) as Long
                        val accumulatedTimeMs = maxTime - (totalUseTime + useTime)
                        AppConfig.instance.startTimer(accumulatedTimeMs / 1000)
                        return true
                    }
                    if (withdrawTime > 0L) {
                        AppConfig.instance.startTimer(withdrawTime)
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * 展示领取金币弹窗
     * @param data 想要显示的金额和金币
     */
    private fun showGetGoldDialog(data: ReceiveGoldData, onClose: () -> Unit = {}) {
        // Any gold dialog still showing is dismissed first, so only one is on screen and the field
        // always holds the latest one.
        goldDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Doubling runs `onClose` after the ad, which hides the reward animation, and then shows
        // the doubled result in a new dialog whose close does nothing.
        goldDialog = CommonDialogs.showGetGoldDialog(this, data,
            onRequestDouble = {
                runAfterAd({
                    onClose()
                    //看广告金币翻倍
                    mViewModel.doublePoint(data.doublePointSecret) { doubleData ->
                        showGetGoldDialog(doubleData)
                    }
                }, true)
            },
            onClose = onClose)
    }


}
