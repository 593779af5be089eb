/*
 * Finds where a class was loaded from by taking its protection domain, reading the code source
 * location URL and converting that URL to a URI. A location that is not valid URI syntax is
 * rethrown as ErrorInfo, whose message joins the INVALID_URI_SYNTAX text with a suffix built once
 * in the static initializer.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.ProtectionDomain;

public class CodeLocator
{
    public static ProtectionDomain protectionDomainOf(final Class c) {
        return c.getProtectionDomain();
    }
    
    public static URI codeSourceUri(final Class c) throws ErrorInfo {
        try {
            // The calls are chained with no null checks, so a protection domain that has no code
            // source ends in NullPointerException rather than ErrorInfo.
            return protectionDomainOf(c).getCodeSource().getLocation().toURI();
        }
        catch (URISyntaxException e) {
            throw new ErrorInfo(e, ErrorCode.INVALID_URI_SYNTAX.text() + CodeLocator.uriMessage);
        }
    }
    
    private static final String uriMessage;
    // Decodes the message suffix.
    static {
        final char[] chars = "".toCharArray();
        // Each character is XORed with 112 combined with a mask picked by its index modulo 7, so
        // the mask pattern repeats every seven characters.
        for (int j = 0; j < chars.length; j++) {
            final int mask;
            switch (j % 7) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 27;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 32;
                    break;
                case 4:
                    mask = 14;
                    break;
                case 5:
                    mask = 81;
                    break;
                default:
                    mask = 95;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (112 ^ mask));
        }
        // Interning makes the suffix share the pooled instance of any equal string.
        uriMessage = new String(chars).intern();
    }
}
