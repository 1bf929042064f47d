/*
 * Login data as mutable fields: token and userId start empty, the nullable ones null.
 */
package com.jallenia.videoduoduo.bean

class LoginInfoBean {
    var token: String = ""
    var userId: String = ""
    var headimgurl: String? = null
    var inviteCode: String? = null
    var hasWithdraw: Int = 0
    var bindWx: Int = 0
    var vip: Int = 0
    var continuityDays: Int = 0
    var point: Int = 0
}
