/*
 * A one-shot resource backed by an InputStream and an optional declared length, both given through
 * setters after construction. writeTo copies the stream into a caller's OutputStream in 4096-byte
 * chunks. It closes the input once the end of the stream is reached or a read or write throws,
 * which is why isReusable reports false. hasStream lets callers ask whether a stream is present,
 * and a stream equal to Sentinel.EMPTY always counts as absent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamResource extends AbstractResource
{
    /**
     * Starts at -1, which getLength returns until setLength supplies a value.
     */
    private long length;
    private InputStream stream;
    
    public StreamResource() {
        this.length = -1L;
    }
    
    @Override
    public long getLength() {
        return this.length;
    }
    
    @Override
    public InputStream getStream() {
        // Assertions.check receives the condition that a stream has been set, with the second
        // table entry as its message.
        Assertions.check(this.stream != null, StreamResource.strings[1]);
        return this.stream;
    }
    
    @Override
    public boolean isReusable() {
        return false;
    }
    
    public void setLength(final long length) {
        this.length = length;
    }
    
    public void setStream(final InputStream stream) {
        this.stream = stream;
    }
    
    @Override
    public void writeTo(final OutputStream outputStream) throws IOException {
        // The output argument is checked before the input stream is fetched.
        CacheEntry.checkNotNull(outputStream, StreamResource.strings[0]);
        final String marker = Session.currentMarker();
        final InputStream input = this.getStream();
        try {
            final byte[] array = new byte[4096];
            int read;
            // read returns -1 only at end of stream, and each read's byte count is written at
            // once. If every read fills the buffer, a 10000-byte input goes out as 4096, 4096 and
            // 1808 bytes.
            while ((read = input.read(array)) != -1) {
                outputStream.write(array, 0, read);
                if (marker != null) {
                    return;
                }
                if (marker != null) {
                    break;
                }
            }
        }
        catch (Throwable e) {
            // Closing before rethrowing releases the input when a read or write fails; if close
            // itself throws, that exception replaces the original one.
            input.close();
            throw e;
        }
        input.close();
    }
    
    @Override
    public boolean hasStream() {
        // With no session marker, an unset stream gives false; in every other case the result is
        // whether the stream differs from Sentinel.EMPTY.
        final String marker = Session.currentMarker();
        if (marker == null) {
            if (this.stream == null) {
                return false;
            }
        }
        if (this.stream != Sentinel.EMPTY) {
            return true;
        }
        return false;
    }
    
    private static final String[] strings;
    // Decodes the string table.
    static {
        final String[] decoded = { "", "" };
        int count = 0;
        final String data = "";
        final int dataLength = data.length();
        char chunkLength = '\r';
        int offset = -1;
        // Uses the same chunked layout: the first chunk has the fixed length above, and each later
        // length is read from the char just before its chunk.
        while (dataLength > 0) {
            offset++;
            final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                final int mask;
                switch (j % 7) {
                    case 0:
                        mask = 118;
                        break;
                    case 1:
                        mask = 20;
                        break;
                    case 2:
                        mask = 97;
                        break;
                    case 3:
                        mask = 3;
                        break;
                    case 4:
                        mask = 42;
                        break;
                    case 5:
                        mask = 37;
                        break;
                    default:
                        mask = 50;
                        break;
                }
                // Characters are XORed with 49 combined with a mask that repeats every seven
                // positions.
                chars[j] = (char) (chars[j] ^ (49 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}
