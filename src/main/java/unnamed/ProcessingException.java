/*
 * Checked exception that sits between BaseException and ParseException and is built from a message
 * only.
 */
package unnamed;

public class ProcessingException extends BaseException {
    private static final long serialVersionUID = 1L;

    public ProcessingException(String message) {
        super(message);
    }
}
