/*
 * Asks the API to register a tourist, sending an empty parameter map.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.net.getApi
import java.util.HashMap

suspend fun registerTouristRequest() = getApi().doRegisterTourist(HashMap())
