/*
 * Runs the sign-in request inside execute and returns its outcome.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.callshow.net.execute

internal suspend fun signIn() = execute {
    return@execute signInRequest()
}
