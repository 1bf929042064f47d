package com.bytedance.android.dy.saas.auth

/**
 * Expiry times default to 0 and refreshToken to an empty string.
 */
data class Token(
    // 访问令牌
    val accessToken: String?,
    // 用户号
    val openId: String?,
    // access_token 到期时间
    val expireAt: Long = 0,
    // refresh_token 到期时间
    val refreshTokenExpireAt: Long = 0,
    // 刷新令牌
    val refreshToken:String? = ""
)
