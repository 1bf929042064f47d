/*
 * Holds an ad display flag, kept as a string rather than a Boolean.
 */
package com.jallenia.videoduoduo.bean

data class AdBean(var isShowAd:String)
