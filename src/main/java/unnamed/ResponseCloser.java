/*
 * Closes a response body's input stream; when Platform returns tokens, a null body, a body without
 * a stream, or a null stream is skipped silently.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ResponseCloser {
   public static void close(ResponseBody body) throws IOException {
      String[] tokens = Platform.getTokens();
      if (tokens != null) {
         if (body == null) {
            return;
         }

         if (!body.hasStream()) {
            return;
         }
      }

      InputStream stream = body.getStream();
      if (tokens != null && stream == null) {
         return;
      }

      stream.close();
   }
}
