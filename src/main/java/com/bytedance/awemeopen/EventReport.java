/*
 * Holds one analytics event and merges its params only when it is sent. A Builder collects the
 * event's own keys, and withParams fixes the provider, the extra JSON and the CommonParams. send
 * asks the ServiceLocator for an AoEventService and hands it the name and what buildParams
 * returns. mergeJson is the single copy step used for every layer.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;
import com.bytedance.awemeopen.servicesapi.event.AoEventService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event: its name and params, sent through the registered event service. The
 * event's own keys win over a provider's, and a provider's over the common params.
 */
public final class EventReport {
    public final String eventName;
    private final JSONObject params;
    private final ParamsProvider provider;
    private final JSONObject extra;
    private final CommonParams commonParams;

    EventReport(String eventName, JSONObject params, ParamsProvider provider, JSONObject extra, CommonParams commonParams) {
        this.eventName = eventName;
        this.params = params;
        this.provider = provider;
        this.extra = extra;
        this.commonParams = commonParams;
    }

    public static Builder builder(String eventName) {
        return new Builder(eventName);
    }

    /** Copies each key of from into to, replacing what to holds. */
    public static void mergeJson(JSONObject to, JSONObject from) {
        // A null on either side makes the merge a no-op rather than an error.
        if (to == null || from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A key that put refuses is skipped, and the remaining keys still copy.
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public JSONObject buildParams() {
        // Layers merge lowest first, so later ones overwrite: common {enter_from:a} followed by
        // own {enter_from:b} gives enter_from=b. Each call merges afresh, so providers are read at
        // send time.
        JSONObject built = new JSONObject();
        if (commonParams != null) {
            mergeJson(built, commonParams.getParams());
        }
        if (provider != null) {
            mergeJson(built, provider.getParams());
        }
        mergeJson(built, extra);
        mergeJson(built, params);
        return built;
    }

    public void send() {
        AoEventService service = ServiceLocator.instance.getService(AoEventService.class);
        // When the lookup gives null, the event is dropped with no error.
        if (service != null) {
            service.sendEvent(eventName, buildParams());
        }
    }

    public void report() {
        send();
    }

    public static final class ParamsHolder {
        public JSONObject json;
    }

    public static final class Builder {
        private final String eventName;
        public final ParamsHolder paramsHolder = new ParamsHolder();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        /** A null value leaves its key out. */
        public Builder put(String key, Object value) {
            // The JSON is made on the first put, so a builder that is never put to leaves it null.
            if (paramsHolder.json == null) {
                paramsHolder.json = new JSONObject();
            }
            try {
                paramsHolder.json.putOpt(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventReport withParams(ParamsProvider provider, JSONObject extra, CommonParams commonParams) {
            // The report keeps the builder's own JSON object, not a copy, so a put on this builder
            // afterwards also changes the report's params.
            JSONObject own = paramsHolder.json == null ? new JSONObject() : paramsHolder.json;
            return new EventReport(eventName, own, provider, extra, commonParams);
        }

        public EventReport withProvider(ParamsProvider provider, CommonParams commonParams) {
            return withParams(provider, null, commonParams);
        }

        public EventReport build() {
            return withParams(null, null, null);
        }
    }
}
