package com.jallenia.videoduoduo.bean

/**
 * The scratch cards on offer.
 */
class ScratchCardListBean {
    var cards: List<Card> = emptyList()

    /** A card: its prize text, the big prize in gold (0: none) and the range of its extra reward. */
    class Card {
        var id: String = ""
        var sceneType: Int = 0
        var prize: String = ""
        var bigPrizeGoldNum: Int = 0
        var extraRewardInterval: List<Int> = emptyList()
    }
}
