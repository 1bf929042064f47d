package unnamed;

/**
 * Appends a flag's value and the text that follows it, as toString methods do.
 */
public final class BooleanFieldAppender {
    public static StringBuilder appendField(StringBuilder builder, boolean value, String separator, String nextName) {
        return builder.append(value).append(separator).append(nextName);
    }
}
