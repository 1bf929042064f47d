/*
 * Builds request headers that switch requests to an alternate environment, driven by a flag and a
 * string in a private shared-preferences file. getPPEHeader returns null whenever getPPEValue
 * does, so callers get either no headers or both of them.
 */
package com.bytedance.android.douyin_sdk.internal

import android.content.Context

import java.util.HashMap

internal object PPEHelper {
    fun getPPEHeader(context: Context): Map<String, String>? {
        val ppeValue = getPPEValue(context) ?: return null
        return HashMap<String, String>().apply {
            put("x-tt-env", ppeValue)
            put("x-use-ppe", "1")
        }
    }

    fun getPPEValue(context: Context): String? {
        val cache = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val ppe = cache.getBoolean(SP_PPE_ENABLE, false)
        if (!ppe) {
            return null
        }
        // When the flag is on but no string is stored, PPE_VALUE_DEFAULT is returned, so an
        // enabled flag always yields a non-null value.
        return cache.getString(SP_PPE_VALUE, PPE_VALUE_DEFAULT) ?: PPE_VALUE_DEFAULT
    }

    private const val SP_NAME = "douyin_sdk_env_sp"
    private const val SP_PPE_ENABLE = "params_fetcher_ppe_mode"
    private const val SP_PPE_VALUE = "parems_fetcher_ppe_string_mode"

    // default value for ppe
    private const val PPE_VALUE_DEFAULT = "ppe_douyinsdk_tob"
}
