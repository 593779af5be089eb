/*
 * Three static switches that outside code can only read: class initialization turns enabled and
 * checking on, while passThrough keeps its default of false.
 */
package unnamed;

public class FeatureFlags {
    private static boolean enabled;
    private static boolean passThrough;
    private static boolean checking;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isPassThrough() {
        return passThrough;
    }

    public static boolean isChecking() {
        return checking;
    }

    static {
        enabled = true;
        checking = true;
    }
}
