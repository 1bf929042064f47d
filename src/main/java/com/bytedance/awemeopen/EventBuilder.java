package com.bytedance.awemeopen;

import com.bytedance.awemeopen.servicesapi.event.AoEventService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one analytics event: its name and params. A null value leaves its key out.
 */
public final class EventBuilder {
    private final String name;
    private final JSONObject params = new JSONObject();

    private EventBuilder(String name) {
        this.name = name;
    }

    public static EventBuilder create(String name) {
        return new EventBuilder(name);
    }

    public EventBuilder put(String key, Object value) {
        try {
            params.putOpt(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public Event build() {
        return new Event(name, params);
    }

    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }

        /** Sends the event through the registered event service, when there is one. */
        public void report() {
            AoEventService service = ServiceLocator.instance.getService(AoEventService.class);
            if (service != null) {
                service.sendEvent(name, params);
            }
        }
    }
}
