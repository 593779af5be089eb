/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public class TokenException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TokenException(String message) {
        super(message);
    }
}
