/*
 * Passes the prepared parameter map straight to the API's receiveDoublePoint call.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.net.getApi

internal suspend fun receiveDoublePointRequest(
    param: HashMap<String, String>
) = getApi().receiveDoublePoint(param)
