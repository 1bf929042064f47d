package com.jallenia.videoduoduo.bean

/**
 * One withdrawal tier: the money paid, the points it costs and the code the server knows it by.
 */
class WithdrawItem(val money: String, val point: Int, val uniqueCode: String)
