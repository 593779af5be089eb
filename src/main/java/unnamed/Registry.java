package unnamed;

import java.util.Enumeration;
import java.util.Vector;

// Keeps its values wrapped and hands them out unwrapped.
public class Registry {
    private final Vector wrappers = new Vector();

    public void add(Object value) {
        // Vector keeps add order and stores duplicates and null as well.
        wrappers.add(new Wrapper(value));
    }

    public Enumeration elements() {
        return new WrappedEnumeration(this, wrappers.elements());
    }
}
