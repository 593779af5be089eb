/*
 * Iterates over items that nextItem returns already typed as Item.
 */
package unnamed;

import java.util.Iterator;

public interface RecordIterator extends Iterator {
    Item nextItem();

    @Override
    boolean hasNext();
}
