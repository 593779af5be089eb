/*
 * An unchecked IllegalStateException that carries a message and its underlying cause.
 */
package unnamed;

public class StateException extends IllegalStateException {
    /**
     * Fixed so that serialized instances stay compatible.
     */
    private static final long serialVersionUID = -8243587425648536702L;

    public StateException(String message, Throwable cause) {
        super(message, cause);
    }
}
