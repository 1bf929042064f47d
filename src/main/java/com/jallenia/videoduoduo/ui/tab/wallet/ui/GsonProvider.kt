/*
 * Returns a new Gson with default settings on every call and caches nothing.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
