package com.jallenia.videoduoduo.bean

/**
 * Progress through the red-packet levels.
 */
class StormBean {
    var continuityNumber: Int = 0
}
