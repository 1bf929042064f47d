package com.jallenia.videoduoduo.event

/**
 * Posted when a video reward was watched, so that a ready float packet is claimed too.
 */
class ReceiveFloatVideoRewardEvent
