package unnamed;

import java.io.IOException;
import java.io.OutputStream;

// The body that a request carries.
public interface RequestBody {
    /**
     * A long, so a length past the int range fits.
     */
    long getLength();

    /**
     * Implementations decide whether writeTo may be called more than once.
     */
    boolean isReusable();

    void writeTo(OutputStream output) throws IOException;
}
