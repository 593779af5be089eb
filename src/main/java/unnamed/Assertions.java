/*
 * Turns a false condition into an IllegalStateException with the given message; a true condition
 * returns quietly.
 */
package unnamed;

public class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
