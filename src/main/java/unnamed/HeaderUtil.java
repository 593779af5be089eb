/*
 * Wraps a raw header list in a Headers object, which keeps that same list rather than copying it.
 */
package unnamed;

import java.util.List;

public class HeaderUtil {
    public static Headers toHeaders(List rawHeaders) {
        return new Headers(rawHeaders);
    }
}
