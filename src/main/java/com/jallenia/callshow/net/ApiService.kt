package com.jallenia.callshow.net

/**
 * The video feed's backend calls, served from the same base URL as the app's.
 */
interface ApiService
