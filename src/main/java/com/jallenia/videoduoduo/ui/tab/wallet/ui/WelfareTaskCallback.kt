/*
 * Shows the gold dialog for the welfare reward and asks the view model to reload new-user welfare
 * info. It then resets this user's watch-minute counter in MMKV to 0, under a key made of a fixed
 * prefix plus LoginUtil.userId.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.util.MMKVUtil
import unnamed.LoginUtil

internal class WelfareTaskCallback(
    private val fragment: WalletFragment
) : (ReceiveGoldData) -> Unit {
    override fun invoke(receiveGoldData: ReceiveGoldData) {
        fragment.showGetGoldDialog(receiveGoldData)

        fragment.mViewModel.getNewUserWelfareInfo()

        // Reset the watched video minutes for the current user
        MMKVUtil.put("newUserWelfareWatchVideoMinute:" + LoginUtil.userId, 0)
    }
}
