package com.jallenia.videoduoduo.event

/**
 * Posted when today's sign-in reward has been doubled.
 */
class DoubleSignSuccessEvent
