/*
 * Raw Iterator that can also hand out its next element as a String.
 */
package unnamed;

import java.util.Iterator;

public interface TokenIterator extends Iterator {
    String nextToken();
}
