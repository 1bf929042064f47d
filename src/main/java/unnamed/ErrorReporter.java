package unnamed;

import android.util.Log;

/**
 * Reports an error that a helper recovers from.
 */
public final class ErrorReporter {

   public static void report(Throwable t) {
      Log.w("ErrorReporter", t);
   }
}
