/*
 * Builds the fixed withdrawal tiers in ascending order as a fresh list on each call. GoldManager
 * falls back to element 0, the 3000-point tier.
 */
package unnamed

import com.jallenia.videoduoduo.bean.WithdrawItem

/**
 * The withdrawal tiers, cheapest first; 10000 points make 1 yuan.
 */
object WithdrawItemsFactory {
    fun createWithdrawItems(): ArrayList<WithdrawItem> = arrayListOf(
        WithdrawItem("0.3", 3000, "withdraw_0_3"),
        WithdrawItem("1", 10000, "withdraw_1"),
        WithdrawItem("5", 50000, "withdraw_5"),
        WithdrawItem("10", 100000, "withdraw_10"),
        WithdrawItem("20", 200000, "withdraw_20"),
        WithdrawItem("50", 500000, "withdraw_50")
    )
}
