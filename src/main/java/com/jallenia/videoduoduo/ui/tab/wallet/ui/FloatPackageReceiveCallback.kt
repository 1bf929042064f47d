/*
 * Handles a successful float package receive. It stores a last-receive timestamp and a 600
 * cool-down in MMKV for the matching float view, then calls AdHelper.showAd with that view. It
 * shows the gold dialog for the returned pointInfo and runs onReceiveLimit when data.nextReceive
 * is false.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.widget.TextView
import com.jallenia.videoduoduo.bean.LimitReceivePointBean
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.AdHelper
import unnamed.ReceiveLimitChecker

/**
 * 领取浮动红包成功的回调
 */
internal class FloatPackageReceiveCallback(
    private val floatView: TextView,
    private val fragment: WalletFragment,
    private val onReceiveLimit: () -> Unit
) : (LimitReceivePointBean) -> Unit {
    override fun invoke(data: LimitReceivePointBean) {
        // Each float view keeps its own last receive time and cool-down
        if (floatView == fragment.mDataBinding.tvFloatA) {
            MMKVUtil.put("float_package_last_receive_time_a", System.currentTimeMillis())
            MMKVUtil.put("float_package_cool_down_time_a", 600L)
        } else if (floatView == fragment.mDataBinding.tvFloatB) {
            MMKVUtil.put("float_package_last_receive_time_b", System.currentTimeMillis())
            MMKVUtil.put("float_package_cool_down_time_b", 600L)
        } else if (floatView == fragment.mDataBinding.tvFloatC) {
            MMKVUtil.put("FLOAT_PACKAGE_LAST_RECEIVE_TIME_c", System.currentTimeMillis())
            MMKVUtil.put("float_package_cool_down_time_c", 600L)
        }

        AdHelper.showAd("看视频", ReceiveLimitChecker.checkLimit(600.toLong()), floatView)

        fragment.showGetGoldDialog(data.pointInfo)
        // HandleFloatPackageAction passes FloatPackageMaxReachedAction here, so reaching the limit
        // hides all three float views.
        if (!data.nextReceive) {
            onReceiveLimit.invoke()
        }
    }
}
