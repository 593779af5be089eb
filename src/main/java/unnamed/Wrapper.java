/*
 * Boxes one value; only code in this package can wrap a value, but unwrap is public.
 */
package unnamed;

public class Wrapper {
    private final Object value;

    Wrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(Wrapper wrapper) {
        return wrapper.value;
    }
}
