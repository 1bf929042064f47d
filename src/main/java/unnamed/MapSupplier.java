package unnamed;

/**
 * Makes the map a caller fills.
 */
public interface MapSupplier {
   Object createMap();
}
