package unnamed;

import com.bytedance.awemeopen.EventContext;
import com.bytedance.awemeopen.EventReport;

/**
 * Starts an event of the reporter's sender with its first two keys.
 */
public final class EventBuilders {
    public static EventReport.Builder create(EventContext sender, String name, String key1, Object value1, String key2, Object value2) {
        return EventReport.builder(name).put(key1, value1).put(key2, value2);
    }
}
