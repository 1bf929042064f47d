/*
 * Reports the IP to the API with one parameter, the given oaid.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.net.getApi

suspend fun reportIpRequest(oaid: String) = getApi().reportIp(hashMapOf("oaid" to oaid))
