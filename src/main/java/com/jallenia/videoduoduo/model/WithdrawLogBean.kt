package com.jallenia.videoduoduo.model

/**
 * The user's latest withdrawal application and the identity it was made with.
 */
class WithdrawLogBean {
    var id: Long = -1
    var withdrawStatus: Int = 0
    var retryStatus: Int = 0
    var withdrawMoney: String = ""
    var applyFailReason: String? = null
    var failReason: String? = null
    var realName: String? = null
    var mobile: String? = null
    var idCardNo: String? = null
}
