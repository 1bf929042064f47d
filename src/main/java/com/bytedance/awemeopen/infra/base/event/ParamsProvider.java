package com.bytedance.awemeopen.infra.base.event;

import org.json.JSONObject;

/**
 * Adds its params to each event it is given to.
 */
public interface ParamsProvider {
    JSONObject getParams();
}
