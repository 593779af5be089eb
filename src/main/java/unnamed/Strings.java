/*
 * Treats null, empty and whitespace-only text as blank.
 */
package unnamed;

public class Strings {
    public static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }
}
