/*
 * Gives either one result or the error that kept it from coming.
 */
package com.bytedance.android.dy.saas.utuid

interface CommonCallback<T> {
    fun onSuccess(p: T)

    fun onError(t: Throwable)
}
