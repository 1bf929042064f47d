package com.jallenia.videoduoduo.event

/**
 * Posted when a scratch card has been scratched and claimed.
 */
class GuaCardsUpdateEvent
