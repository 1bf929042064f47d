/*
 * Passes the tourist-registration request to execute as a lambda and suspends.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.callshow.net.execute

suspend fun registerTouristExecution() = execute { registerTouristRequest() }
