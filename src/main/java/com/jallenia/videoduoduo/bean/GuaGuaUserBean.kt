package com.jallenia.videoduoduo.bean

/**
 * A user who recently won on a scratch card.
 */
class GuaGuaUserBean {
    var name: String = ""
    var point: Int = 0
}
