package unnamed;

import java.util.HashMap;

/**
 * Supplies the headers of a request.
 */
public interface HeaderProvider {
   HashMap getHeaders();
}
