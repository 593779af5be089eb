/*
 * Supplies a default ResultHandler base and a process-wide two-slot CacheEntry array. The array
 * can be replaced through the static setter, and StreamUtils reads it through the getter. The
 * class stays abstract because it does not implement handle(DateCallback, String).
 */
package unnamed;

public abstract class BaseHandler implements ResultHandler {
    @Override
    public void handle(Record record, Property property) throws ProcessingException {
    }

    @Override
    public boolean accepts(Record record, Property property) {
        // Accepts every record and property pair.
        return true;
    }

    /**
     * Replaces the shared array for every caller, and null is accepted.
     */
    public static void setCache(CacheEntry[] cache) {
        BaseHandler.cache = cache;
    }

    public static CacheEntry[] getCache() {
        return cache;
    }

    private static CacheEntry[] cache;
    static {
        if (getCache() == null) {
            setCache(new CacheEntry[2]);
        }
    }
}
