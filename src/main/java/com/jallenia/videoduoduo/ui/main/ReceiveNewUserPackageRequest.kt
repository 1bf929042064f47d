/*
 * Calls the API's receiveNewUserPackage endpoint with no arguments.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.net.getApi

internal suspend fun receiveNewUserPackageRequest() = getApi().receiveNewUserPackage()
