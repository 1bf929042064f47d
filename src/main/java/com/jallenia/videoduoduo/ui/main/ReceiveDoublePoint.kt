/*
 * Builds a parameter map holding only the double-point secret and runs the request inside execute.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.callshow.net.execute

internal suspend fun receiveDoublePoint(
    doublePointSecret: String
) = execute {
    val param = HashMap<String, String>()
    param["doublePointSecret"] = doublePointSecret
    return@execute receiveDoublePointRequest(param)
}
