/*
 * Logs the word init at debug level, tagged with a class's simple name; getLogger builds a new
 * logger on each call.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a class's start.
 */
public final class ClassLogger {
    private final String name;

    private ClassLogger(String name) {
        this.name = name;
    }

    public static ClassLogger getLogger(Class<?> type) {
        return new ClassLogger(type.getSimpleName());
    }

    public void init() {
        Log.d(name, "init");
    }
}
