/*
 * The int is private and never assigned here, so getState always returns 0.
 */
package unnamed;

public class AppUtil {
    private static int state;

    public static int getState() {
        return state;
    }
}
