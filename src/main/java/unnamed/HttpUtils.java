/*
 * Groups HTTP helpers: gzip-then-encrypt of a text payload, and opening a GET connection wrapped
 * in a ConnectionResponse. The shared instance serves as a HeaderProvider that returns an empty
 * header map each time. It also serves as a ResponseConverter that turns a response body's text
 * into a Short.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.bytedance.applog.encryptor.EncryptorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import okhttp3.ResponseBody;

@SuppressLint("MissingPermission")
public final class HttpUtils implements HeaderProvider, ResponseConverter {

   public static final HttpUtils instance = new HttpUtils();
   public static boolean gzipEnabled;

   /**
    * Gzips the UTF-8 text, then passes the compressed bytes and their length to
    * EncryptorUtil.encrypt. Write errors are only reported, so whatever was compressed so far is
    * still encrypted and returned.
    */
   public static byte[] gzipEncrypt(String text) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
      OutputStream gzipStream = null;
      try {
         int level = DebugFlags.level;
         gzipStream = new GZIPOutputStream(buffer);
         gzipStream.write(text.getBytes("UTF-8"));
      } catch (Throwable e) {
         ErrorReporter.report(e);
      } finally {
         // Closing the gzip stream writes its trailer, so the buffer is read only after this
         // finally block has run.
         if (gzipStream != null) {
            try {
               gzipStream.close();
            } catch (IOException e) {
               ErrorReporter.report(e);
            }
         }
      }

      byte[] compressed = buffer.toByteArray();
      int level = DebugFlags.level;
      return EncryptorUtil.encrypt(compressed, compressed.length);
   }

   @NonNull
   public static ConnectionResponse openGetConnection(@NonNull String url) throws IOException {
      // connect is called before returning, so failures to connect surface here as an IOException.
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new ConnectionResponse(connection);
   }

   @Override
   public HashMap getHeaders() {
      return new HashMap();
   }

   @Override
   public Object convert(Object body) throws IOException {
      // string() reads and consumes the whole body. Short.valueOf throws NumberFormatException
      // when the text is not a number in Short range.
      return Short.valueOf(((ResponseBody)body).string());
   }
}
