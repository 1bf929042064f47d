/*
 * Drives a five-stage red-envelope screen. The view model reports how many stages are done, and
 * the row of item views is restyled to match. Tapping the active item (or a start right after
 * progress loads) runs a reward ad, whose first callback calls mViewModel.barrier(). Reward data
 * arriving on receiveGoldData updates the shared PointInfoHolder balance, builds a non-cancelable
 * result dialog shown after 300 ms, then advances currentStep and restyles the row. currentStep is
 * the shared state: it picks which item shakes and reacts to clicks, and whether the dialog offers
 * a next step or only an acknowledge button.
 */
package com.jallenia.videoduoduo.ui.earn.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.videoduoduo.ad.listener.GetAd
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.earn.viewmodel.RemoveRedViewModel
import com.jallenia.videoduoduo.util.MMKVUtil
import java.text.NumberFormat
import java.util.ArrayList
import unnamed.ActivityRemoveRedBinding
import unnamed.AnimUtil
import unnamed.DateUtil
import unnamed.IntervalClickListener
import unnamed.PointInfoHolder
import unnamed.RewardAdListener
import com.gyf.immersionbar.ImmersionBar
import unnamed.TextHelper
import unnamed.scalePoint

class RemoveRedActivity : BaseActivity<RemoveRedViewModel, ActivityRemoveRedBinding>() {
    private var rewardDialog: Dialog? = null
    private var goldData: ReceiveGoldData? = null
    /**
     * Index of the item now open for claiming; items below it are drawn as opened. It is set from
     * the server's continuity count and raised by one after each reward, so it runs from 0 up to
     * the item count.
     */
    private var currentStep: Int = 0
    private var rewardAmounts = arrayOf(3000, 5000, 8000, 10000, 20000) // 各档奖励数值
    /**
     * Filled in initView in display order. showStormData indexes it with rewardAmounts.indices, so
     * both must hold the same number of entries (five here) or the loop goes out of range.
     */
    private var stormViews: ArrayList<View> = arrayListOf()

    override fun getLayoutId(): Int = com.cssf.prizemoney.R.layout.activity_remove_red

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(findViewById(com.jallenia.ad.R.id.title_bar))
            statusBarDarkFont(true)
            init()
        }.also {
            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "拆红包"
        }
        // Cleared first so that a repeated initView call does not add the same views twice.
        stormViews.clear()
        stormViews.add(mDataBinding.stormItem1)
        stormViews.add(mDataBinding.stormItem2)
        stormViews.add(mDataBinding.stormItem3)
        stormViews.add(mDataBinding.stormItem4)
        stormViews.add(mDataBinding.stormItem5)

        findViewById<ImageView>(com.cssf.prizemoney.R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Progress comes back through stormData; adContainer is handed to showFeed for a feed ad.
     */
    override fun loadData() {
        mViewModel.barrierProgress()
        showFeed(this, mDataBinding.adContainer)
    }

    override fun initDataObserver() {
        mViewModel.stormData.observe(this) {
            // The count of completed stages becomes the index of the next item. With a count of 0
            // to 4 an unclaimed item remains, so the reward ad starts at once without a tap; at 5
            // every item is opened and nothing starts.
            currentStep = it.continuityNumber
            showStormData()
            if (currentStep <= 4) {
                onStormItemClick()
            }
        }
        mViewModel.receiveGoldData.observe(this) {
            // 缓存数据
            goldData = it
            // While a result dialog is still showing, the new data is only cached; currentStep is
            // not advanced and no second dialog is built.
            if (rewardDialog != null && rewardDialog!!.isShowing) {
                return@observe
            }
            // Status 1 leaves the shared balance untouched. Any other status overwrites point and
            // money and adds receivePoint to the running total.
            if (goldData?.status != 1) {
                PointInfoHolder.pointInfo.point = goldData?.point ?: 0 // 金币数量
                PointInfoHolder.pointInfo.money = goldData?.money.toString() // 设置提现
                PointInfoHolder.pointInfo.receivePoint =
                    PointInfoHolder.pointInfo.receivePoint + (goldData?.receivePoint ?: 0) // 领取过的点数
            }
            refreshPointInfo()
            val dialog = Dialog(this, com.cssf.prizemoney.R.style.RemoveRedDialog)
            val view = LayoutInflater.from(this).inflate(com.cssf.prizemoney.R.layout.dialog_remove_red, null)
            val ivClose = view.findViewById<ImageView>(com.cssf.prizemoney.R.id.iv_close)
            val flCenter = view.findViewById<LottieAnimationView>(com.cssf.prizemoney.R.id.fl_center)
            val rlBottom = view.findViewById<LinearLayout>(com.cssf.prizemoney.R.id.rl_bottom)
            val tvMoney = view.findViewById<TextView>(com.cssf.prizemoney.R.id.tv_money)
            val rlButton = view.findViewById<RelativeLayout>(com.cssf.prizemoney.R.id.rl_button)

            val linTwoButton = view.findViewById<LinearLayout>(com.cssf.prizemoney.R.id.ll_button_next)
            val oknowButton = view.findViewById<TextView>(com.cssf.prizemoney.R.id.tv_know)

            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 4
            // receivePoint is shown as money at 10000 per unit, with at most four decimals: 5000
            // becomes 0.5 and 12345 becomes 1.2345. A missing value falls back to 1, shown as
            // 0.0001.
            val money = (goldData?.receivePoint ?: 1) / 10000f

            tvMoney.text = nf.format(money)

            // 根据策略隐藏广告
            if (!GetAd.AdPolicy.canShowAd()) {
                // Only ImageView children of the next-step row are hidden; its other children stay
                // visible.
                linTwoButton.children.forEach { child ->
                    if (child is ImageView) child.visibility = View.GONE
                }
            }

            // 关闭
            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            // 未到最后一个时展示下一步按钮，否则展示知道了按钮
            if (currentStep < rewardAmounts.size - 1) {
                linTwoButton.visibility = View.VISIBLE
                oknowButton.visibility = View.GONE
            } else {
                linTwoButton.visibility = View.GONE
                oknowButton.visibility = View.VISIBLE
            }

            // 底部按钮
            rlButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }

            // 动画显示
            dialog.setContentView(view)
            dialog.setOnShowListener {
                flCenter.playAnimation()
                rlBottom.visibility = View.VISIBLE
            }
            // 禁止点击外部和返回事件取消弹窗
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Showing is deferred 300 ms on the main looper and skipped if the activity is
            // finishing by then.
            dialogHandler.postDelayed(
                {
                    if (!isFinishing) {
                        dialog.show()
                    }
                }, 300
            )
            // Kept so the showing check above can detect an open dialog and so onDestroy can
            // dismiss it.
            rewardDialog = dialog
            // Advances before redrawing, so the claimed item is drawn opened and the next one
            // starts shaking. On the last item this takes currentStep to 5, past every index, so
            // no item stays active.
            currentStep += 1
            showStormData()
        }
    }

    /**
     * Initialized with the instance, so it already exists when any observer posts to it.
     */
    private val dialogHandler = Handler(Looper.getMainLooper())

    /**
     * 要展示的数据
     */
    @SuppressLint("SetTextI18n")
    private fun showStormData() {
        // Each item falls into one of three states by comparison with currentStep: opened (below),
        // active (equal) or waiting (above). The last index is drawn as a box instead of an
        // envelope.
        for (i in rewardAmounts.indices) {
            if (i < currentStep) {
                // 已领取
                stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.bg_remove_red_item_open)
                if (i != stormViews.size - 1) {
                    stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.bg_remove_red_item_open)
                } else {
                    stormViews[i].setBackgroundResource(
                        com.cssf.prizemoney.R.mipmap.bg_remove_red_item_open
                    )
                    // Once the last item is opened, its caption is chosen. The item reward text
                    // and icon appear only if the saved date equals today's formatted date and the
                    // saved user id equals the stored token; otherwise the last amount is shown as
                    // money.
                    if (MMKVUtil[huaweiTimeKey, ""] == DateUtil.dateFormat.format(System.currentTimeMillis()) && MMKVUtil[huaweiUserIdKey, ""] == MMKVUtil["token", ""] as String) {
                        mDataBinding.apply {
                            tvBoxReward.text = "手机碎片 x 10"
                            ivBoxReward.setImageResource(com.cssf.prizemoney.R.mipmap.icon_luck_huawei)
                        }
                    } else {
                        mDataBinding.apply {
                            val money = rewardAmounts[i].scalePoint(6) / 10000f
                            val nf = NumberFormat.getNumberInstance()
                            nf.maximumFractionDigits = 4
                            tvBoxReward.text = "${nf.format(money)}元"
                            ivBoxReward.setImageResource(com.cssf.prizemoney.R.mipmap.img_getgold_gold_diialog)
                        }
                    }
                    mDataBinding.tvBoxReward.visibility = View.VISIBLE
                    mDataBinding.ivBoxReward.visibility = View.VISIBLE
                    // The reward caption and icon appear only after the box is opened, drawn faint
                    // at alpha 0.3.
                    mDataBinding.ivBoxReward.alpha = 0.3f
                }
                // 178 of 255 is about 70% opacity, dimming claimed items; the other branches set
                // it back to 255, so an item's look depends only on its current state.
                stormViews[i].background.alpha = 178
                AnimUtil.stopAnim(stormViews[i])
            } else if (i == currentStep) {
                // 进入领取动画状态,最后一个展示宝箱，其他展示红包图片
                if (i != stormViews.size - 1) {
                    stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.bg_remove_red_item)
                } else {
                    stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.icon_remove_red_box)
                }
                // Only the active item shakes, between -10 and 10. The other branches stop any
                // animation left from an earlier redraw.
                AnimUtil.startShakeAnim(stormViews[i], -10f, 10f)
                stormViews[i].background.alpha = 255
            } else {
                // 未领取
                if (i != stormViews.size - 1) {
                    stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.bg_remove_red_item)
                } else {
                    stormViews[i].setBackgroundResource(com.cssf.prizemoney.R.mipmap.icon_remove_red_box)
                }
                AnimUtil.stopAnim(stormViews[i])
                stormViews[i].background.alpha = 255
            }

            // Amount labels exist only on envelope items; the box shows its reward through
            // tvBoxReward instead.
            if (i != stormViews.size - 1) {
                stormViews[i].findViewById<TextView>(com.cssf.prizemoney.R.id.tv_item1).text =
                    NumberFormat.getNumberInstance().apply {
                        maximumFractionDigits = 4
                    }.format(rewardAmounts[i].scalePoint(6) / 10000f)
            }
            // 点击领取事件
            stormViews[i].setOnClickListener(
                IntervalClickListener(2000L, stormViews[i]) {
                    // Listeners are replaced on every redraw, and i is compared with currentStep
                    // at click time, so only the active item reacts. IntervalClickListener is
                    // given 2000 ms for that view.
                    if (i == currentStep) {
                        onStormItemClick()
                    }
                }
            )
        }
    }

    private var huaweiTimeKey = "get_huawei_time"
    private var huaweiUserIdKey = "get_huawei_userid"

    /**
     * 领取得到的奖励
     */
    private fun onStormItemClick() {
        // Clears the cached reward before the ad, so data from the previous step is not kept. The
        // second RewardAdListener callback does nothing.
        goldData = null
        loadRewardAd(false, RewardAdListener(
            {
                mViewModel.barrier()
            },
            {}
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss here so the dialog window does not outlive the activity, nor a pending show.
        rewardDialog?.dismiss()
        dialogHandler.removeCallbacksAndMessages(null)
        // Drops the item view references and calls AnimUtil.clearAll for animations started
        // through AnimUtil.
        stormViews.clear()
        AnimUtil.clearAll()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance from PointInfoHolder, which the reward observer also updates, each
        // time the screen comes back to the front.
        refreshPointInfo()
    }

    /**
     * 设置数据
     */
    private fun refreshPointInfo() {
        val money = PointInfoHolder.pointInfo.money
        mDataBinding.tvPoint.text = PointInfoHolder.pointInfo.point.toString()
        // The point count is shown as it is, and money gets a ≈ prefix through TextHelper.
        TextHelper.setTextWithPrefix("≈", money, mDataBinding.tvMoney)
    }
}
