/*
 * The static array is private and never assigned, so current returns null.
 */
package unnamed;

public class FlowState {
    private static String[] current;

    public static String[] current() {
        return current;
    }
}
