/*
 * Performs sign-in by calling the API's doSign endpoint directly.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.videoduoduo.net.getApi

internal suspend fun signInRequest() = getApi().doSign()
