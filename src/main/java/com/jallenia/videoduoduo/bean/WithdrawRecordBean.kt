package com.jallenia.videoduoduo.bean

/**
 * The user's withdrawals so far: the tiers already used and whether the video reward was taken.
 */
class WithdrawRecordBean {
    var isReceivePoint: Boolean = false
    var uniqueCodeList: List<String> = emptyList()
}
