/*
 * Adapts an Enumeration whose elements are Wrapper objects, passing each element through
 * Wrapper.unwrap so that callers receive the unwrapped values; hasMoreElements is delegated
 * unchanged.
 */
package unnamed;

import java.util.Enumeration;

class WrappedEnumeration implements Enumeration
{
    private final Enumeration source;
    final Registry registry;
    
    WrappedEnumeration(final Registry registry, final Enumeration source) {
        this.registry = registry;
        this.source = source;
    }
    
    @Override
    public boolean hasMoreElements() {
        return this.source.hasMoreElements();
    }
    
    @Override
    public Object nextElement() {
        // An element that is not a Wrapper makes this cast throw ClassCastException.
        return Wrapper.unwrap((Wrapper)this.source.nextElement());
    }
}
