package com.bytedance.awemeopen;

/**
 * The feed repository's name for starting an event; the event is an EventReport.
 */
public final class EventBuilder {
    public static EventReport.Builder create(String name) {
        return EventReport.builder(name);
    }
}
