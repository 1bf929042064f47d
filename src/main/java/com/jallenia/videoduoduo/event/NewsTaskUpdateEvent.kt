package com.jallenia.videoduoduo.event

/**
 * Posted when a news read counts towards the daily news task.
 */
class NewsTaskUpdateEvent
