/*
 * Holds the options that let a Lottie JsonReader match the keys nm, p, s, hd and d by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonKeys {

   public static JsonReader.Options keyOptions = JsonReader.Options.of(new String[]{"nm", "p", "s", "hd", "d"});
}
