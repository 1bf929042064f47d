package unnamed;

import java.io.IOException;

/**
 * Turns a response body into the value a caller wants.
 */
public interface ResponseConverter {
   Object convert(Object body) throws IOException;
}
