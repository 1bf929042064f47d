package com.bytedance.awemeopen.domain.base.template

/** Told of a list request's outcome. */
interface ListCallback<T> {
    fun onSuccess(data: T)

    fun onFail(e: Exception)
}
