package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Message {
    /**
     * Static, so one marker is shared by every Message.
     */
    private static String marker;
    private final List rawHeaders = new ArrayList();

    public static String getMarker() {
        return marker;
    }

    public static void setMarker(String marker) {
        Message.marker = marker;
    }

    public void addHeader(String name, String value) {
        // Duplicates are kept; same-named headers are never merged.
        rawHeaders.add(new String[] {name, value});
    }

    // The headers as name/value pairs, in the order they were added.
    public List getRawHeaders() {
        return rawHeaders;
    }
}
