/*
 * Untyped attribute store keyed by name; setting a name again replaces its value, and get returns
 * null for unknown names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExecutionContext {
    private final Map attributes = new HashMap();

    public Object get(String name) {
        return attributes.get(name);
    }

    public void set(String name, Object value) {
        attributes.put(name, value);
    }
}
