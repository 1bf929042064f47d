/*
 * Reward result as mutable fields: money starts "0", doublePointSecret empty, numbers zero.
 */
package com.jallenia.videoduoduo.bean

class ReceiveGoldData {
    var accountType: Int = 0
    var money: String = "0"
    var point: Int = 0
    var receivePoint: Int = 0
    var accessDoublePoint: Int = 0
    var doublePointSecret: String = ""
    var status: Int = 0
}
