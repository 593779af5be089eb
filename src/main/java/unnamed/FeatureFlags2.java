package unnamed;

public class FeatureFlags2 {
    private static boolean passThrough;
    private static boolean checking;

    public static boolean isPassThrough() {
        return passThrough;
    }

    public static boolean isChecking() {
        return checking;
    }

    static {
        checking = true;
    }
}
