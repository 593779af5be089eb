package unnamed;

// The request line that a request builds.
public interface RequestLine {
    String getMethod();

    /**
     * A plain string, not a parsed URI.
     */
    String getTarget();

    Headers getHeaders();
}
