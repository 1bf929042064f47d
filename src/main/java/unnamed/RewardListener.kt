package unnamed

/**
 * Told when a reward ad shows and when its reward is earned.
 */
fun interface RewardListener {
    fun onRewardVerify()

    fun onRewardShow() {}
}
