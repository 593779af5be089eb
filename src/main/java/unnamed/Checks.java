/*
 * Argument guards that return their input when it is valid and otherwise throw
 * IllegalArgumentException with the caller's message, so a check can sit inline in an assignment;
 * the static array starts out empty.
 */
package unnamed;

public class Checks {
    private static int[] state;

    public static void setState(int[] state) {
        Checks.state = state;
    }

    public static int[] getState() {
        return state;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static int checkNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Blank means null, empty or whitespace only, as Strings.isBlank decides.
     */
    public static String checkText(String text, String message) {
        if (Strings.isBlank(text)) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }

    static {
        setState(new int[0]);
    }
}
