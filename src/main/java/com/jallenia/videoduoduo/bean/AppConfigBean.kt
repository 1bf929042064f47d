/*
 * App-wide settings held as mutable fields, zero or null until assigned.
 */
package com.jallenia.videoduoduo.bean

class AppConfigBean {
    var advertising: Int = 0
    var idiomExtraRewardParams: String? = null
    var idiomDailyLimit: Int = 0
    var nextInsertDelaySeconds: Int = 0
    var nextInfoDelaySeconds: Int = 0
    var newGiftMoney: String? = null
}
