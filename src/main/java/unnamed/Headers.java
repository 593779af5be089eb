/*
 * Wraps a list of name/value String pairs, unchanged, and prints them in braces.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class Headers {
    private final List pairs;

    public Headers(List pairs) {
        this.pairs = pairs;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Iterator it = pairs.iterator(); it.hasNext();) {
            String[] pair = (String[]) it.next();
            // A comma follows every pair except the last, so two pairs print {a: 1, b: 2} and an
            // empty list prints {}.
            text.append(pair[0]).append(": ").append(pair[1]).append(it.hasNext() ? ", " : "");
        }
        return text.append('}').toString();
    }
}
