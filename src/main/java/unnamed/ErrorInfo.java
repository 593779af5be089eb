/*
 * Unchecked exception whose constructor takes the cause first and the message second, the reverse
 * of RuntimeException's order.
 */
package unnamed;

public class ErrorInfo extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ErrorInfo(Throwable cause, String message) {
        super(message, cause);
    }
}
