/*
 * Checked ProcessingException subtype that carries only a message; Schema's methods declare it.
 */
package unnamed;

public class ParseException extends ProcessingException {
    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }
}
