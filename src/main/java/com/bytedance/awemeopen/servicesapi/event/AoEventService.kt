package com.bytedance.awemeopen.servicesapi.event

import com.bytedance.awemeopen.CommonParams
import com.bytedance.awemeopen.infra.base.event.ParamsProvider
import org.json.JSONObject

/**
 * Where the SDK's analytics events go, with the host's own params for each.
 */
interface AoEventService {
    fun sendEvent(name: String, params: JSONObject)

    /** The params the host adds to every event. */
    fun getBusinessCommonParams(): CommonParams

    /** Params merged into each event last, over its own; a later provider replaces an earlier one. */
    fun setBusinessCommonParamsMergeLate(provider: ParamsProvider)

    /** An event's params as they would be sent: the host's params under the event's own. */
    fun getFinalEventParams(name: String, params: JSONObject): JSONObject
}
