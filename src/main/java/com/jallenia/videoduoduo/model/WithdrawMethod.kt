package com.jallenia.videoduoduo.model

/**
 * How the user's withdrawals are paid.
 */
class WithdrawMethod {
    var withdrawMethod: Int? = null
}
