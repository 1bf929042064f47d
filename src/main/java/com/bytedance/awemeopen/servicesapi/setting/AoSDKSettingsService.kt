/*
 * Settings come back per key as nullable JSON, and updates take a force flag and a caller name.
 */
package com.bytedance.awemeopen.servicesapi.setting

import org.json.JSONObject

/**
 * The SDK's server-driven settings.
 */
interface AoSDKSettingsService {
    fun getSettings(key: String): JSONObject?

    fun updateSettings(forceUpdate: Boolean, from: String)
}
