package com.jallenia.videoduoduo.bean

/**
 * The medal hall: today's challenges, the accumulated days and the new-user medals.
 */
class MedalListBean {
    var today: List<MedalBean> = emptyList()
    var days: List<MedalBean> = emptyList()
    var newCustomer: List<MedalBean> = emptyList()
}
