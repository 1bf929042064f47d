/*
 * Responds to any login error only by calling the onFail callback.
 */
package com.jallenia.videoduoduo.ui.splash

suspend fun handleLoginError(t: Throwable, onFail: () -> Unit) {
    onFail()
}
