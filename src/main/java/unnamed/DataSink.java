/*
 * Declares writes of byte ranges, whole blocks, ints, strings and buffer records, plus flush, each
 * able to throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataSink {
    void writeBytesRange(byte[] buffer, int offset, int length) throws IOException;

    void writeBlock(byte[] payload) throws IOException;

    void writeInt(int value) throws IOException;

    void writeString(String value) throws IOException;

    void writeRecord(BufferRecord record) throws IOException;

    void flush() throws IOException;
}
