package com.jallenia.videoduoduo.event

/**
 * Posted when today's sign-in succeeds.
 */
class SignSuccessEvent
