package unnamed;

// The request line that a request builds.
public interface Request2 {
    String getMethod();

    String getTarget();

    Headers getHeaders();
}
