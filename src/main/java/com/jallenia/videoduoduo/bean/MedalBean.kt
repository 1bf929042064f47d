package com.jallenia.videoduoduo.bean

/**
 * A medal: what earns it, whether it is earned (finished 1) and whether it was received.
 */
class MedalBean {
    var name: String = ""
    var finished: Int = 0
    var receiveStatus: Int = 0
}
