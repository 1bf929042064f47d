package com.jallenia.tools.model

/**
 * The web pages the tools module opens by name.
 */
enum class WebViewEnum {
    TEMPERATURE, AIR, TYPHOON
}
