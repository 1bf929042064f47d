package com.jallenia.videoduoduo.event

/**
 * Posted by the WeChat entry with the auth code of a WeChat login the user allowed.
 */
class WeChatAuthEvent(val code: String)
