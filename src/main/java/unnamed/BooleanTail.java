package unnamed;

/**
 * Ends a toString with a flag's value and the closing text.
 */
public final class BooleanTail {
    public static String build(StringBuilder builder, boolean value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
