/*
 * Fixed RequestLine built from a method, target and headers given at construction; each getter
 * returns its field unchanged, and since nothing is checked, nulls pass straight through.
 */
package unnamed;

public class DefaultRequest implements RequestLine {
    private final String method;
    private final String target;
    private final Headers headers;

    public DefaultRequest(String method, String target, Headers headers) {
        this.method = method;
        this.target = target;
        this.headers = headers;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }
}
