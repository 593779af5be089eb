/*
 * Gathers records in the order add receives them; getRecords returns that same list, not a copy.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import unnamed.Record;

public class Collector {
    private final List records = new ArrayList();

    public void add(Record record) {
        records.add(record);
    }

    public List getRecords() {
        return records;
    }
}
