/*
 * Abstract type that takes on both the request-body and response-body contracts but implements
 * none of their methods.
 */
package unnamed;

public abstract class AbstractResource implements RequestBody, ResponseBody {
}
