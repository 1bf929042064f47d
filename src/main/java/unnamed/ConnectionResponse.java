package unnamed;

import java.net.HttpURLConnection;

/**
 * An opened connection, whose response the caller reads.
 */
public final class ConnectionResponse {

   public final HttpURLConnection connection;

   public ConnectionResponse(HttpURLConnection connection) {
      this.connection = connection;
   }
}
