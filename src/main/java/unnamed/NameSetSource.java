/*
 * Exposes a raw, untyped Set of names through one getter.
 */
package unnamed;

import java.util.Set;

public interface NameSetSource {
    Set getNames();
}
