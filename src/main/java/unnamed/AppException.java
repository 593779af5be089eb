/*
 * Application exception that only passes an optional message and cause up to BaseException and
 * adds no state or behavior of its own.
 */
package unnamed;

public class AppException extends BaseException
{
    private static final long serialVersionUID = -2143571074341228994L;
    
    public AppException() {
    }
    
    public AppException(final String message) {
        super(message);
    }
    
    public AppException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
