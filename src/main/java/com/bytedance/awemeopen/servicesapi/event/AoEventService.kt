package com.bytedance.awemeopen.servicesapi.event

import org.json.JSONObject

/**
 * Where the SDK's analytics events go.
 */
interface AoEventService {
    fun sendEvent(name: String, params: JSONObject)
}
