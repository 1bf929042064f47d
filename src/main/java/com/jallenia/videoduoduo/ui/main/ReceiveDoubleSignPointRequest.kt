/*
 * Forwards the parameter map to the API's receiveDoubleSignPoint call unchanged.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.net.getApi

internal suspend fun receiveDoubleSignPointRequest(
    params: HashMap<String, String>
) = getApi().receiveDoubleSignPoint(params)
