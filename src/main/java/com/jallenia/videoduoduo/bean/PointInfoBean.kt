/*
 * Balance values as mutable fields; money is a string starting at "0".
 */
package com.jallenia.videoduoduo.bean

class PointInfoBean {
    var money: String = "0"
    var point: Int = 0
    var receivePoint: Int = 0
}
