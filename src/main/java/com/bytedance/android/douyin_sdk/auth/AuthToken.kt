package com.bytedance.android.douyin_sdk.auth

/**
 * A Douyin login the host hands the SDK.
 */
class AuthToken(val accessToken: String?, val openId: String?)
