package com.jallenia.videoduoduo.bean

/**
 * One of the new user's red packets: its reward and the minutes of video that unlock it.
 */
class NewUserWelfareBean {
    var receiveStatus: Int = 0
    var seeVideoTime: Int = 0
    var rewardPoint: Int = 0
}
