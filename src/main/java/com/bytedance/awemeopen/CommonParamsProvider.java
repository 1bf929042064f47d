/*
 * Wraps a CommonParams so its merged params can stand wherever a ParamsProvider is taken.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import org.json.JSONObject;

public final class CommonParamsProvider implements ParamsProvider {
    private final CommonParams commonParams;

    public CommonParamsProvider(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    @Override
    public JSONObject getParams() {
        // A null CommonParams yields a fresh empty object, never null.
        return commonParams == null ? new JSONObject() : commonParams.getParams();
    }
}
