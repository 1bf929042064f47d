/*
 * Asks the API for the app config, sending an empty parameter map.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.net.getApi
import java.util.HashMap

suspend fun appConfigRequest() = getApi().getAppConfig(HashMap())
