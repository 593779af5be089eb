/*
 * Factory that ignores the execution context and returns a new DefaultHandler on every
 * createHandler call.
 */
package unnamed;

public class DefaultFactory implements Provider, Factory
{
    public DefaultFactory() {
    }
    
    @Override
    public ResultHandler createHandler(final ExecutionContext executionContext) {
        return new DefaultHandler();
    }
}
