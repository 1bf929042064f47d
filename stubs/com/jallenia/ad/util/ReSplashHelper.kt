// Stand-in for the ad SDK module com.jallenia.ad, which cannot be had here: the members the app calls.
package com.jallenia.ad.util

/** Whether the next return to the foreground shows a splash ad again. */
object ReSplashHelper {
    private var reSplash = true

    fun setReSplash(reSplash: Boolean) {
        this.reSplash = reSplash
    }
}
