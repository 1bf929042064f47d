package com.bytedance.awemeopen

/** Told how a login ended. */
interface LoginCallback {
    fun onLoginSuccess(loginInfo: LoginInfo)

    fun onError(errorMsg: String?)
}

/** Told of a login ending, with its result. */
interface ResultCallback<T> {
    fun onSuccess(data: T)

    fun onFail(exception: Exception?)
}

/** Told when the user logs in or out. */
interface LoginStatusCallback {
    fun onLoginStatusChanged(loginInfo: LoginInfo?)
}

/** Told of the login's events, by name. */
fun interface LoginEventCallback {
    fun onLoginEvent(event: String)
}

/** Given the access token of a finished login. */
fun interface LoginResultCallback {
    fun onResult(accessToken: String)
}

/** The host's callback for an automatic login. */
interface AutoLoginCallback {
    fun onSuccess()

    fun onError(errorMsg: String?)
}

/** A service the SDK looks up by its type. */
interface BaseService
