/*
 * Contract for reading bytes one at a time, through a Platform, or as a block into a caller's
 * buffer, each of which can throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource
{
    int readByte() throws IOException;
    
    int readFrom(final Platform platform) throws IOException;
    
    int readBlock(final byte[] buffer, final int offset, final int length) throws IOException;
}
