package com.bytedance.android.dy.saas.auth.account

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The open platform's answers: the result sits under "data". */
class AuthAccessTokenResponse(val data: JsonObject?)

typealias RefreshTokenResponse = AuthAccessTokenResponse

class AuthAccessToken(
    @SerializedName("error_code") val errorCode: Long?,
    val description: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("open_id") val openId: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long?,
    @SerializedName("refresh_token") val refreshToken: String?,
)

/** A refresh answers in the same shape as the first token. */
typealias RefreshToken = AuthAccessToken
