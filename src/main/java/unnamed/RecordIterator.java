package unnamed;

import java.util.Iterator;

public abstract interface RecordIterator extends Iterator {
    public abstract Item nextItem();

    @Override
    public abstract boolean hasNext();
}
