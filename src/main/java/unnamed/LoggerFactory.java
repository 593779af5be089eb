/*
 * Creates a Logger named after the class's fully qualified name; the flags array starts out empty.
 */
package unnamed;

public class LoggerFactory {
    private static String[] flags;

    public static Logger create(Class type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }

    public static String[] getFlags() {
        return flags;
    }

    static {
        flags = new String[0];
    }
}
