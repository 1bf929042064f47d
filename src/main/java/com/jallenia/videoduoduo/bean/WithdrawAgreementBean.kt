/*
 * Holds one read-only url string, fixed when the object is built.
 */
package com.jallenia.videoduoduo.bean

class WithdrawAgreementBean(val url: String)
