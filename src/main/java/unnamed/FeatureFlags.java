package unnamed;

public class FeatureFlags {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    static {
        enabled = true;
    }
}
