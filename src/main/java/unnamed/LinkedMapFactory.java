/*
 * Supplies a new LinkedHashMap on each call, which keeps its keys in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapFactory implements MapSupplier {

   public static long counter;

   @Override
   public Object createMap() {
      return new LinkedHashMap();
   }
}
