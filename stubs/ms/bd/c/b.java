// Stand-in for the MetaSec security SDK (ms.bd.c), which no registry here serves: the callbacks the host registers
// by id, and the SDK's call of one of them. It collects nothing itself.
package ms.bd.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private static final Map<Integer, a> callbacks = new ConcurrentHashMap<>();

    /** A callback the SDK calls with its id, a number, a text and an object, and whose answer it keeps. */
    public abstract static class a {
        public abstract Object a(int id, long number, String text, Object extra);
    }

    public static void register(int id, a callback) {
        callbacks.put(id, callback);
    }

    /** Calls the callback registered under id; null when there is none. */
    public static Object call(int id, long number, String text, Object extra) {
        a callback = callbacks.get(id);
        return callback == null ? null : callback.a(id, number, text, extra);
    }
}
