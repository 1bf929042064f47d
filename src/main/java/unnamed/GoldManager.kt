package unnamed

import com.jallenia.videoduoduo.util.MMKVUtil

/**
 * The points that the user's next withdrawal needs: the tier the withdraw screen stored, or the
 * cheapest tier.
 */
object GoldManager {
    fun point(): Int {
        val next = MMKVUtil.get("next_withdraw_point:" + LoginUtil.userId, 0) as Int
        return if (next == 0) WithdrawItemsFactory.createWithdrawItems()[0].point else next
    }
}
