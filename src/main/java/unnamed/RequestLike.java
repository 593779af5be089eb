/*
 * Read access to a request's method, headers, URI and body.
 */
package unnamed;

import java.net.URI;

public interface RequestLike {
    String getMethod();

    Headers getHeaders();

    URI getUri();

    RequestBody getBody();
}
