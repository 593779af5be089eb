/*
 * Closes a stream and ignores any IOException that the close throws.
 */
package unnamed;

import common.Stream;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void closeQuietly(Stream stream) {
        // The null and Closeable checks run only while BaseHandler's shared array is set.
        CacheEntry[] cache = BaseHandler.getCache();
        if (cache != null) {
            if (stream == null) return;
            if (!(stream instanceof Closeable)) {
                return;
            }
        }
        // Failures while closing are swallowed, so the caller never learns whether the close
        // succeeded.
        try {
            ((Closeable) stream).close();
        } catch (IOException e) {
            // ignored
        }
    }
}
