package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The params every event carries: fixed ones, then those of the providers added, read as each
 * event is built.
 */
public final class CommonParams {
    private final JSONObject fixed;
    private final List<ParamsProvider> providers = new CopyOnWriteArrayList<>();

    public CommonParams(JSONObject fixed) {
        this.fixed = fixed;
    }

    public void add(ParamsProvider provider) {
        providers.add(provider);
    }

    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        EventReport.mergeJson(params, fixed);
        for (ParamsProvider provider : providers) {
            EventReport.mergeJson(params, provider.getParams());
        }
        return params;
    }
}
