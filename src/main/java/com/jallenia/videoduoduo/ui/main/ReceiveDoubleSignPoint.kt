/*
 * Requests the double sign-in reward with an empty parameter map, wrapped in execute.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.callshow.net.execute

internal suspend fun receiveDoubleSignPoint() = execute {
    val params = HashMap<String, String>()
    return@execute receiveDoubleSignPointRequest(params)
}
