package unnamed;

import java.io.InputStream;

/**
 * Closing EMPTY makes later reads throw IOException for every user of it.
 */
public class Sentinel {
    // A shared stream with no bytes.
    public static final InputStream EMPTY = InputStream.nullInputStream();
}
