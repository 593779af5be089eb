/*
 * A Strategy that does nothing: its version is 0, extraction and conversion give immutable empty
 * lists, no record matches, and there is no default item.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EmptyStrategy extends Strategy
{
    public EmptyStrategy() {
    }
    
    @Override
    public int getVersion() {
        return 0;
    }
    
    @Override
    public List extract(final Item item, final Property property) {
        // Collections.emptyList is immutable, so a caller that adds to the result gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
    
    @Override
    public boolean matches(final Record record, final Property property) {
        return false;
    }
    
    @Override
    public List convert(final List list) {
        return Collections.emptyList();
    }
    
    @Override
    public Item getDefaultItem() {
        // Callers must be ready for a null default item.
        return null;
    }
}
