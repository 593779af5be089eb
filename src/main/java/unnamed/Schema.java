/*
 * Versioned rules for extracting records from an item, applying and matching records against a
 * property, and converting lists of records.
 */
package unnamed;

import java.util.List;

public interface Schema {
    int getVersion();

    List extract(Item item, Property property) throws ParseException;

    void apply(Record record, Property property) throws ParseException;

    boolean matches(Record record, Property property);

    List convert(List records);

    Item getDefaultItem();
}
