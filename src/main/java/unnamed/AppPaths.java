/*
 * Looks up the base directory from the user.dir system property on every call.
 */
package unnamed;

public class AppPaths {
    // The working directory.
    public static String getBaseDirectory() {
        return System.getProperty("user.dir");
    }
}
