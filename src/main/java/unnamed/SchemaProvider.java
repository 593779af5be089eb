/*
 * Picks the Schema to use for a given execution context.
 */
package unnamed;

public interface SchemaProvider {
    Schema getProvider(ExecutionContext context);
}
