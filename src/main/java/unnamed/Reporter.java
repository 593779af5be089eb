/*
 * Processes a session within an execution context.
 */
package unnamed;

public interface Reporter {
    void process(Session session, ExecutionContext context);
}
