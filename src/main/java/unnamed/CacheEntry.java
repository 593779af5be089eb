/*
 * Keeps a static int array that is empty from class initialization until setFlags replaces it.
 */
package unnamed;

public class CacheEntry extends Checks {
    private static int[] flags;

    public static void setFlags(int[] flags) {
        CacheEntry.flags = flags;
    }

    public static int[] getFlags() {
        return flags;
    }

    static {
        setFlags(new int[0]);
    }
}
