package com.bytedance.android.dy.saas.auth.account

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.android.dy.saas.auth.Token
import com.google.gson.Gson

/**
 * Keeps the Douyin token in preferences named for the client key.
 */
object TokenHelper {
    private const val KEY_TOKEN = "token"
    private var preferences: SharedPreferences? = null
    private val gson = Gson()

    fun init(context: Application, suffix: String) {
        preferences = context.getSharedPreferences("douyin_token_$suffix", Context.MODE_PRIVATE)
    }

    /** A null token clears the stored one. */
    fun saveToken(token: Token?) {
        preferences?.edit()?.putString(KEY_TOKEN, token?.let { gson.toJson(it) })?.apply()
    }

    /** The stored token, or an empty one when none is stored. */
    fun fetchToken(): Token =
        preferences?.getString(KEY_TOKEN, null)?.let { gson.fromJson(it, Token::class.java) } ?: Token(null, null)
}
