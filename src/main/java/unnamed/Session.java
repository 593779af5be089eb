/*
 * Holds a fixed set of items and opens iterators over them, filtered by name. The marker field is
 * never assigned, so currentMarker returns null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class Session {
    private static String marker;
    private final Item[] items;

    public Session(Item... items) {
        this.items = items;
    }

    public static String currentMarker() {
        return marker;
    }

    // The session's items of that name, case ignored.
    public RecordIterator open(String name) {
        // The filter is lazy and runs only as the iterator advances; a null name argument matches
        // nothing, because equalsIgnoreCase returns false for null.
        Iterator matching = Arrays.stream(items).filter(item -> item.getName().equalsIgnoreCase(name)).iterator();
        return new RecordIterator() {
            @Override
            public Item nextItem() {
                // Calling this after the last match throws NoSuchElementException from the
                // stream's iterator.
                return (Item) matching.next();
            }

            @Override
            public boolean hasNext() {
                return matching.hasNext();
            }

            @Override
            public Object next() {
                return nextItem();
            }
        };
    }
}
