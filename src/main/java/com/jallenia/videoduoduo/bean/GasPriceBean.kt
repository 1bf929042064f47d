package com.jallenia.videoduoduo.bean

/** A province's fuel prices today, in yuan per litre. */
class GasPriceBean {
    var gas92: String = ""
    var gas95: String = ""
    var gas98: String = ""
    var diesel0: String = ""
}
