/*
 * Builds a Connection to an endpoint for a request within an execution context.
 */
package unnamed;

public interface ConnectionFactory {
   Connection create(Endpoint endpoint, RequestLike request, ExecutionContext context);
}
