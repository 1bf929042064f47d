package com.jallenia.videoduoduo.bean

import java.io.Serializable

/**
 * The earn-points centre: sign-in state, balance, the 7-day sign rewards and the daily tasks.
 */
class TaskCenterData {
    var signed: Int = 0
    var doubleSigned: Int = 0
    var continuityDays: Int = 0
    var point: Int = 0
    var money: String = "0"
    var signTaskList: List<SignTask>? = null
    var pointDailyTaskList: List<PointDailyTask> = emptyList()

    class SignTask {
        var point: Int = 0
    }

    class PointDailyTask : Serializable {
        var type: Int = 0
        var completeNumber: Int = 0
        var total: Int = 0
        var isReceived: Boolean = false
    }
}
