package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import org.json.JSONObject;

/**
 * Params the event service merges into each event last, over the event's own.
 */
public final class MergeLateParamsProvider implements ParamsProvider {
    private final ParamsProvider provider;

    public MergeLateParamsProvider(ParamsProvider provider) {
        this.provider = provider;
    }

    @Override
    public JSONObject getParams() {
        return provider.getParams();
    }
}
