/*
 * Reports whether a response body has a stream and returns that stream.
 */
package unnamed;

import java.io.InputStream;

public interface ResponseBody {
    boolean hasStream();

    InputStream getStream();
}
