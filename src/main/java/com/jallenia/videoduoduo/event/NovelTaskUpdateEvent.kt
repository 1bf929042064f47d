package com.jallenia.videoduoduo.event

/**
 * Posted when a novel read counts towards the daily novel task.
 */
class NovelTaskUpdateEvent
