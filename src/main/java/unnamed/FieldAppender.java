package unnamed;

/**
 * Appends a field's value and the text that follows it, as toString methods do.
 */
public final class FieldAppender {
    public static StringBuilder appendField(StringBuilder builder, String value, String separator, String nextName) {
        return builder.append(value).append(separator).append(nextName);
    }
}
