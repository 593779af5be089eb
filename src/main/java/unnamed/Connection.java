/*
 * Two keys fixed at construction, either of which may be null; LookupsTest resolves a token by the
 * primary key first and then by the secondary.
 */
package unnamed;

public class Connection {
    private final String primaryKey;
    private final String secondaryKey;

    public Connection(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }
}
