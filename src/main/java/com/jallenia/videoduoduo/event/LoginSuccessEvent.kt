package com.jallenia.videoduoduo.event

/**
 * Posted when the login changes; -1 means the user logged out.
 */
class LoginSuccessEvent(val type: Int)
