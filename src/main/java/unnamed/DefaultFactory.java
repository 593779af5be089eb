package unnamed;

public class DefaultFactory implements Provider, Factory
{
    public DefaultFactory() {
    }
    
    @Override
    public Handler createHandler(final ExecutionContext executionContext) {
        return new DefaultHandler();
    }
}
