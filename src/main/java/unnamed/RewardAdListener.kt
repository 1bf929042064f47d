package unnamed

/**
 * A reward-ad listener made of two actions: the reward earned, and the ad shown.
 */
class RewardAdListener(private val onVerify: () -> Unit, private val onShow: () -> Unit) : RewardListener {
    override fun onRewardVerify() = onVerify()

    override fun onRewardShow() = onShow()
}
