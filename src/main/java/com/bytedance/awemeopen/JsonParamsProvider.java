/*
 * Supplies event params from one JSON object kept as given; each getParams call returns that same
 * object, not a copy.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import org.json.JSONObject;

public final class JsonParamsProvider implements ParamsProvider {
    private final JSONObject params;

    public JsonParamsProvider(JSONObject params) {
        this.params = params;
    }

    @Override
    public JSONObject getParams() {
        return params;
    }
}
