package com.jallenia.videoduoduo.bean

/**
 * A limited reward: the new balance and whether another can be received.
 */
class LimitReceivePointBean {
    var pointInfo: ReceiveGoldData = ReceiveGoldData()
    var nextReceive: Boolean = false
}
