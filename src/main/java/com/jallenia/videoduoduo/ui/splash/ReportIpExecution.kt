/*
 * Passes the IP report for the given oaid to execute and suspends.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.callshow.net.execute

suspend fun reportIpExecution(oaid: String) = execute { reportIpRequest(oaid) }
