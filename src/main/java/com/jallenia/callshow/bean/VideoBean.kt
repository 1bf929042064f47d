package com.jallenia.callshow.bean

/**
 * A video of the recommended feed.
 */
class VideoBean {
    var title: String = ""
    var url: String = ""
}
