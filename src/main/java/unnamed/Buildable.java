/*
 * Produces a RequestLine through its single build method.
 */
package unnamed;

public interface Buildable {
    RequestLine build();
}
