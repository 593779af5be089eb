/*
 * Typed view over an ExecutionContext in which each getter and setter reads or writes one
 * attribute under a fixed name. Values set here are therefore shared with anyone else holding the
 * same ExecutionContext. A getter returns null for an attribute that was never set. It throws
 * ClassCastException if something of another type was stored under that name.
 */
package unnamed;

import common.Collector;

// The schema, collector and property that a caller puts into an ExecutionContext.
public class Context {
    private static final String SCHEMA = "schema";
    private static final String COLLECTOR = "collector";
    private static final String PROPERTY = "property";
    /**
     * Private and never assigned in this class, so getFlags returns null.
     */
    private static String[] flags;
    private final ExecutionContext context;

    private Context(ExecutionContext context) {
        this.context = context;
    }

    public static Context from(ExecutionContext context) {
        return new Context(context);
    }

    public static String[] getFlags() {
        return flags;
    }

    public Schema getSchema() {
        return (Schema) context.get(SCHEMA);
    }

    public void setSchema(Schema schema) {
        context.set(SCHEMA, schema);
    }

    public Collector getCollector() {
        return (Collector) context.get(COLLECTOR);
    }

    public void setCollector(Collector collector) {
        context.set(COLLECTOR, collector);
    }

    public Property getProperty() {
        return (Property) context.get(PROPERTY);
    }

    public void setProperty(Property property) {
        context.set(PROPERTY, property);
    }
}
