/*
 * Read-only view of a record's name, value, index, type, source and detail.
 */
package unnamed;

public interface Record {
    String getName();

    String getValue();

    int getIndex();

    String getType();

    String getSource();

    String getDetail();
}
