/*
 * Two static string arrays, both empty after class initialization; only flags can be replaced
 * later, through setFlags.
 */
package unnamed;

public class Platform {
    private static String[] flags;
    private static String[] tokens;

    public static void setFlags(String[] flags) {
        Platform.flags = flags;
    }

    public static String[] getFlags() {
        return flags;
    }

    public static String[] getTokens() {
        return tokens;
    }

    static {
        setFlags(new String[0]);
        tokens = new String[0];
    }
}
