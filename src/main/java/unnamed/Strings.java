package unnamed;

/**
 * Starts the text that toString methods build.
 */
public final class Strings {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
