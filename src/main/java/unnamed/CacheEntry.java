package unnamed;

public class CacheEntry extends Checks {
    private static int[] flags;
    private static int[] state;

    public static void setFlags(int[] flags) {
        CacheEntry.flags = flags;
    }

    public static int[] getFlags() {
        return flags;
    }

    public static void setState(int[] state) {
        CacheEntry.state = state;
    }

    static {
        setFlags(new int[0]);
    }
}
