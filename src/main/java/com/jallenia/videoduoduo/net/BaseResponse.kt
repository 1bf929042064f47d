package com.jallenia.videoduoduo.net

/**
 * The envelope of every backend answer; code 200 means success.
 */
class BaseResponse<T>(val code: Int, val msg: String, val data: T)
