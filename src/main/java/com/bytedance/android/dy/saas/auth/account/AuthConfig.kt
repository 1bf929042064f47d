package com.bytedance.android.dy.saas.auth.account

/**
 * One authorization request: the app's client key, the scope asked for and the activity that
 * receives the answer.
 */
class AuthConfig(val clientKey: String?, val scope: String, val callerLocalEntry: String)
