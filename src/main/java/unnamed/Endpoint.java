/*
 * Host and port pair; describe joins them, so "example" and 8080 give example:8080.
 */
package unnamed;

public class Endpoint {
    private final String host;
    private final int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String describe() {
        return host + ":" + port;
    }
}
