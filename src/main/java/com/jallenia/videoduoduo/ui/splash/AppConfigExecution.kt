/*
 * Passes the app-config request to execute as a lambda and suspends until it finishes.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.callshow.net.execute

suspend fun appConfigExecution() = execute { appConfigRequest() }
