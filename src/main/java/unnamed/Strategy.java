/*
 * Abstract Schema whose apply does nothing, leaving the other methods to subclasses.
 */
package unnamed;

public abstract class Strategy implements Schema {
    @Override
    public void apply(Record record, Property property) throws ParseException {
    }
}
