package com.jallenia.videoduoduo.bean

class MedalBean {
    var receiveStatus: Int = 0
}
