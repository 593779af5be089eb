/*
 * Looks up an object by its string key.
 */
package unnamed;

public interface MapAccessor {
    Object get(String key);
}
