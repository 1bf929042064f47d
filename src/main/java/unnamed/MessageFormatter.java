package unnamed;

/**
 * Joins a message and a value, as the generated binding code reports a wrong tag.
 */
public final class MessageFormatter {

   public static String concat(String message, Object value) {
      return message + value;
   }
}
