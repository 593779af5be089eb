/*
 * Static string array that is empty after class initialization and is read and replaced through
 * get and set.
 */
package unnamed;

public class Toggles {
    private static String[] toggles;

    public static void set(String[] toggles) {
        Toggles.toggles = toggles;
    }

    public static String[] get() {
        return toggles;
    }

    static {
        set(new String[0]);
    }
}
