package unnamed;

public class LazyProvider implements SchemaProvider {

    private volatile Schema schema;

    @Override
    public Schema getProvider(ExecutionContext context) {
        Checks[] cache = BaseHandler.getCache();
        if (cache == null) {
            return this.schema;
        }
        // created once, on the first request
        if (this.schema == null) {
            synchronized (this) {
                try {
                    if (cache != null && this.schema == null) {
                        this.schema = new EmptyStrategy();
                    }
                } catch (RuntimeException e) {
                    throw passThrough(e);
                }
            }
        }
        return this.schema;
    }

    private static RuntimeException passThrough(RuntimeException runtimeException) {
        return runtimeException;
    }
}
