package com.jallenia.videoduoduo.bean

/**
 * Posted each second by AppConfig's timer with the seconds left, down to 0.
 */
class TimeEvent(val totalSeconds: Long)
