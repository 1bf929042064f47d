package com.jallenia.videoduoduo.bean

/**
 * The scratch cards on offer.
 */
class ScratchCardListBean
