/*
 * An OutputStream that sends its bytes nowhere and only feeds each byte written into a
 * MessageDigest, so data can be hashed by streaming it through any code that writes to an
 * OutputStream. Closing can finish the digest and store the hash bytes, which getDigest then hands
 * back. The stream works on the digest object it is given rather than its own, so that object
 * should not be used elsewhere while the stream is open.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

class DigestOutputStream extends OutputStream
{
    private final MessageDigest digest;
    private byte[] result;
    private boolean closed;
    
    DigestOutputStream(final MessageDigest digest) {
        this.digest = digest;
        // Resetting drops any input the passed-in digest had already absorbed, so the hash covers
        // only what this stream receives.
        this.digest.reset();
    }
    
    @Override
    public void write(final int b) throws IOException {
        // The closed check runs only when Markers.current() is non-null; otherwise a write after
        // close still updates the digest.
        if (Markers.current() != null) {
            if (this.closed) {
                throw new IOException(DigestOutputStream.strings[0]);
            }
        }
        this.digest.update((byte)b);
    }
    
    @Override
    public void write(final byte[] bytes, final int offset, final int length) throws IOException {
        if (Markers.current() != null) {
            if (this.closed) {
                throw new IOException(DigestOutputStream.strings[1]);
            }
        }
        this.digest.update(bytes, offset, length);
    }
    
    @Override
    public void close() throws IOException {
        if (Markers.current() != null) {
            // MessageDigest.digest() completes the hash and resets the digest, so without this
            // early return a second close would replace result with the hash of no input.
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.result = this.digest.digest();
        }
        super.close();
    }
    
    /**
     * Returns null until close has stored the hash; it hands out the stored array itself, not a
     * copy.
     */
    public byte[] getDigest() {
        return this.result;
    }
    
    private static final String[] strings;
    // Decodes the string table.
    static {
        final String[] decoded = { "", "" };
        int count = 0;
        final String data = "";
        final int dataLength = data.length();
        char chunkLength = '\u001e';
        int offset = -1;
        // The data is read as consecutive chunks: the first has the fixed length set above, and
        // each later chunk is led by one char holding its length, which the offset increment
        // skips. Each chunk fills the next slot of the table.
        while (dataLength > 0) {
            offset++;
            final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                final int mask;
                switch (j % 7) {
                    case 0:
                        mask = 58;
                        break;
                    case 1:
                        mask = 54;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 65;
                        break;
                    case 4:
                        mask = 45;
                        break;
                    case 5:
                        mask = 62;
                        break;
                    default:
                        mask = 67;
                        break;
                }
                // Each character is XORed with 4 combined with a mask chosen by its position
                // modulo 7.
                chars[j] = (char) (chars[j] ^ (4 ^ mask));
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
