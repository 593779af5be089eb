/*
 * Handles records and date callbacks, and reports which records it accepts.
 */
package unnamed;

public interface ResultHandler {
    void handle(Record record, Property property) throws ProcessingException;

    boolean accepts(Record record, Property property);

    void handle(DateCallback date, String value) throws ParseException;
}
