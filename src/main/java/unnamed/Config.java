/*
 * Prints the message and then the error's stack trace, both to standard error.
 */
package unnamed;

public class Config {
    public static void report(Throwable error, String message) {
        System.err.println(message);
        error.printStackTrace();
    }
}
