/*
 * Looks up a host name's addresses, failing with UnknownHostException.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface HostResolver {
   InetAddress[] resolve(String host) throws UnknownHostException;
}
