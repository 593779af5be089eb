/*
 * The static array is empty from class initialization on, and nothing reassigns it afterwards.
 */
package unnamed;

public class Markers {
    private static String[] current;

    public static String[] current() {
        return current;
    }

    static {
        current = new String[0];
    }
}
