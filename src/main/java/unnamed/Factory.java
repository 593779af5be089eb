/*
 * Creates a ResultHandler for a given execution context.
 */
package unnamed;

public interface Factory {
    ResultHandler createHandler(ExecutionContext context);
}
