/*
 * Runs one scratch-card round: intent extras supply the card id, prize text, big-prize gold and a
 * bonus range, and initView randomly fills six symbol slots, which decides whether the big prize
 * is won. Clearing either scratch layer, or tapping submit on a winning card, plays a full-screen
 * video ad. Only when that ad closes does the view model claim the reward; a result dialog then
 * shows the gold, and closing it ends the activity. rewardFinished and autoScratch, set along that
 * path, decide whether back leaves at once or shows a guide overlay and an intercept dialog.
 */
package com.jallenia.videoduoduo.ui.tab.guagua

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cssf.prizemoney.R
import unnamed.ActivityGuaGuaDetailBinding
import unnamed.FullVideoAdListener
import org.greenrobot.eventbus.EventBus
import com.jallenia.videoduoduo.event.GuaCardsUpdateEvent
import com.jallenia.videoduoduo.ui.base.BaseActivity
import unnamed.LoadingDialog
import com.jallenia.videoduoduo.util.MoneyFormatter
import unnamed.scalePoint
import unnamed.PointInfoHolder
import com.gyf.immersionbar.ImmersionBar
import java.util.Random

class GuaGuaDetailActivity(

) : BaseActivity<GuaGuaViewModel, ActivityGuaGuaDetailBinding>() {

    private lateinit var guaCardId: String // 刮刮卡id

    // 场景类型 1 = 自动刮开
    private var sceneType = 0
    private lateinit var prize: String // 奖品文字

    // 大奖金币
    private var bigPrizeGoldNum = 0
    // 额外奖励区间 [最小值, 最大值)
    private lateinit var extraRewardInterval: ArrayList<Int>

    // 小中大奖 金币奖励
    private var prizeAmount = 0
    private var rewardFinished = false// 获取奖励 成功
    // 無大獎
    private var isNoBigPrize = false

    /**
     * True only when the symbol draw in initView ends with exactly three img_guagua_0 slots; it
     * picks both the submit button behaviour and the amount in the result dialog.
     */
    private var hasBigPrize = false

    /**
     * Set only when sceneType is 1; with rewardFinished it lets a back press leave directly.
     */
    private var autoScratch = false

    /**
     * Dialogs are kept in fields so onDestroy can dismiss whichever one is still open.
     */
    private var interceptDialog: LoadingDialog? = null

    private var pendingDialog: LoadingDialog? = null

    private var resultDialog: LoadingDialog? = null

    override fun getLayoutId() = R.layout.activity_gua_gua_detail

    override fun initVar() {
        guaCardId = intent.getStringExtra("id") ?: "0"
        sceneType = intent.getIntExtra("sceneType", 0)
        prize = intent.getStringExtra("prize") ?: "100金币"
        bigPrizeGoldNum = intent.getIntExtra("bigPrizeGoldNum",0)
        // A missing extra yields null and this non-null cast throws, so callers must always pass
        // the list.
        extraRewardInterval = intent.getIntegerArrayListExtra("extraRewardInterval") as ArrayList<Int>
        isNoBigPrize = if (bigPrizeGoldNum==0) true else false
        // nextInt needs a positive bound, so the second entry must exceed the first; for [10, 50]
        // the draw is 0..39 plus 10, giving 10..49.
        prizeAmount =  Random().nextInt(extraRewardInterval[1] - extraRewardInterval[0]) + extraRewardInterval[0]
        prizeAmount = prizeAmount.scalePoint(6)
    }

    override fun initView() {

        // Both branches register the title bar view with ImmersionBar; only other package names
        // also get an explicit status bar colour.
        if (packageName== "com.csxm.lovemoney"){
            ImmersionBar.with(this)
                .titleBar(com.jallenia.ad.R.id.title_bar)
                .init()
        }else{
            ImmersionBar.with(this)
                .titleBar(com.jallenia.ad.R.id.title_bar)
                .statusBarColorInt(
                    ContextCompat.getColor(
                        this,
                        R.color.color_2F2C2C
                    )
                )
                .init()
        }


        mDataBinding.tvPrize.text = prize
        mDataBinding.tvPrizeAmount.text = prizeAmount.toString()

        // 设置积分
        val pointInfo = PointInfoHolder.pointInfo
        mDataBinding.tvPoint.text = pointInfo.point.toString()
        MoneyFormatter.set(pointInfo.money, "元" ,mDataBinding.tvMoney)


        // Four of the ten entries are img_guagua_0, so each slot draws it with a 40% chance; the
        // index is 0..9 because Math.random stays below 1.
        val list = arrayListOf(
            R.mipmap.img_guagua_0, R.mipmap.img_guagua_0, R.mipmap.img_guagua_1,
            R.mipmap.img_guagua_2, R.mipmap.img_guagua_3, R.mipmap.img_guagua_4,
            R.mipmap.img_guagua_5, R.mipmap.img_guagua_6, R.mipmap.img_guagua_0,
            R.mipmap.img_guagua_0
        )
        // 初始化刮奖区域
        val viewList = listOf(
            mDataBinding.ivScratch1, mDataBinding.ivScratch2, mDataBinding.ivScratch3,
            mDataBinding.ivScratch4, mDataBinding.ivScratch5, mDataBinding.ivScratch6
        )
        var smallAngleCount = 0
        viewList.forEach {view->
            val imgRes = list.get((Math.random() * 10).toInt())
            if (imgRes == R.mipmap.img_guagua_0) {
                smallAngleCount++
            }

            // The cap is 2 with no big prize and 3 otherwise. The count only rises on an
            // img_guagua_0 draw, so exceeding the cap always means that draw is replaced by
            // img_guagua_1 and the count is pinned back to the cap; with cap 3 and draws
            // 0,1,0,0,0, the fifth slot shows img_guagua_1.
            if (smallAngleCount <= if (isNoBigPrize) 2 else 3){
                view.setImageResource(imgRes)
            } else {
                smallAngleCount = if (isNoBigPrize) 2 else 3
                view.setImageResource(R.mipmap.img_guagua_1)
            }
        }
        // Under a cap of 2 this can never hold, so a card without a big prize never wins.
        hasBigPrize = smallAngleCount == 3


        mDataBinding.btnClose.setOnClickListener {
            finish()
        }

        mDataBinding.btnSubmit.setOnClickListener {
            if (!hasBigPrize) {
                // 如果没有中奖，则自动关闭当前页面
                finish()
                return@setOnClickListener
            }

            // 弹出看视频领取奖励
            mDataBinding.btnSubmit.isVisible = false
            receiveGuaGuaReward()
        }

        // The bottom layer is revealed at once and the top is hidden 300 ms later, then the
        // ad-and-reward flow starts.
        mDataBinding.scratchCardTop.onClearListener = {
            // 显示刮开
            mDataBinding.scratchCardBottom.isVisible = true
            // 延迟300毫秒后隐藏顶部刮层
            Handler(Looper.getMainLooper()).postDelayed({
                mDataBinding.scratchCardTop.isVisible = false
            }, 300)
            receiveGuaGuaReward()
        }
        mDataBinding.scratchCardBottom.onClearListener = {
            // 移除顶级布局并显示奖励
            mDataBinding.scratchCardTop.isVisible = false
            // 显示底部布局
            mDataBinding.scratchCardBottom.isVisible = true
            // 获得奖励
            receiveGuaGuaReward()
        }

        // 如果页面存在引导时，则处理引导
        mDataBinding.llGuide.setOnClickListener {
            mDataBinding.llGuide.isVisible = false
        }

        // Scene 1 skips manual scratching: the top layer is removed and the auto animation plays
        // once.
        if (sceneType == 1) {
            // 自动刮开
            autoScratch = true
            mDataBinding.scratchCardTop.visibility = View.GONE
            // 显示自动刮开
            mDataBinding.lavGuaguaAuto.isVisible = true
            mDataBinding.lavGuaguaAuto.apply {
                repeatCount = 0
                playAnimation()
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun loadData() {
        // 加载BannerAD
        showFeed(this, mDataBinding.adContainer)
    }

    /** 看视频领取刮刮卡奖励 */
    private fun receiveGuaGuaReward() {
        // The reward is claimed only from onFullVideoAdClosed; the load and show callbacks do
        // nothing.
        loadFullVideoAd(object : FullVideoAdListener {
            // 视频关闭后领取奖励
            override fun onFullVideoAdClosed() {
                // The lambda runs after the claim, and only then is rewardFinished set, which
                // onBackPressed checks.
                mViewModel.receiveGuaGuaReward(guaCardId, hasBigPrize, prizeAmount) {
                    rewardFinished = true
                    showGuaResultDialog()
                }
            }

            override fun onFullVideoAdLoad() {

            }

            override fun onFullVideoAdShow() {

            }
        })
    }

    /** 显示刮奖结果 */
    private fun showGuaResultDialog() {
        // Example: bigPrizeGoldNum 500 and prizeAmount 37 give +537金币; without a big prize only
        // +37金币 is shown.
        val amount =
            if (hasBigPrize) bigPrizeGoldNum + prizeAmount else prizeAmount

        val loadingDialog = LoadingDialog(this)

        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_gua_result, null)
        val tvResult = view.findViewById<TextView>(R.id.tv_result)
        val tvGold = view.findViewById<TextView>(R.id.tv_gold)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val llAd = view.findViewById<ViewGroup>(R.id.ll_gua_result_ad)
        tvResult.text = if (hasBigPrize) "中奖啦！" else "再接再厉"
        tvGold.text = "+$amount" + "金币"
        tvConfirm.setOnClickListener {
            loadingDialog.dismiss()
        }
        // The dialog is not cancelable, so confirm is the way out, and any dismissal also finishes
        // the activity.
        loadingDialog.setOnDismissListener {
            finish()
        }
        loadingDialog.setContentView(view)
        loadingDialog.setCancelable(false)
        loadingDialog.show()

        getAd().startFeed(llAd)

        // Kept so onDestroy can dismiss it; the event posted next lets subscribers refresh card
        // data.
        resultDialog = loadingDialog

        // 刷新刮刮卡数据
        EventBus.getDefault().post(GuaCardsUpdateEvent())
    }

    /**
     * Back leaves at once only after an auto-scratched card's reward is claimed; otherwise it
     * shows the guide overlay, which a tap on llGuide hides again, plus an intercept dialog.
     */
    override fun onBackPressed() {
        // 如果自动刮开并且已经领取奖励，则可以直接返回
        if (autoScratch && rewardFinished) {
            super.onBackPressed()
            return
        }

        mDataBinding.llGuide.isVisible = true

        if (!autoScratch) {
            mDataBinding.lavGuide1.isVisible = true
            mDataBinding.lavGuide1.playAnimation()
        } else {
            // isInvisible hides the guide but keeps its layout space, unlike GONE.
            mDataBinding.lavGuide1.isInvisible = true
        }

        if (!rewardFinished) {
            mDataBinding.lavGuide2.isVisible = true
            mDataBinding.lavGuide2.playAnimation()
        } else {
            mDataBinding.lavGuide2.isInvisible = true
        }

        // 弹出拦截提示
        val interceptDialog = LoadingDialog(this)
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_gua_intercept, null)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            interceptDialog.dismiss()
        }
        interceptDialog.setContentView(view)
        // Only its confirm button closes it; each further back press builds a new dialog and
        // replaces the stored one.
        interceptDialog.setCancelable(false)
        interceptDialog.show()

        this.interceptDialog = interceptDialog
    }

    override fun onDestroy() {
        super.onDestroy()

        pendingDialog?.dismiss()
        interceptDialog?.dismiss()
        resultDialog?.dismiss()
    }
}
