/*
 * Checks whether outbound network access works by opening TCP connections to port 80 on a fixed
 * list of hosts. A static initializer unpacks the host names from a packed string table into the
 * hosts array before any method runs. isNetworkReachable tries the hosts one at a time through
 * isHostReachable, and sneakyThrow lets unexpected errors leave without a checked throws clause.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public class ConnectivityChecker {
    /**
     * Holds four entries, and isNetworkReachable reads index 0, then 1, then 3, then 2.
     */
    private static final String[] hosts;

    // Unpacks the encoded string table.
    static {
        // Sized to the four host entries, and count is the next slot to fill.
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Holds the length of the next chunk as a char value, and later lengths are read from the
        // packed text itself.
        char chunkLength = '\n';
        int offset = -1;
        // With no packed characters, each slot gets a copy of the packed literal and no unpacking
        // runs.
        if (packedLength == 0) {
            Arrays.fill(decoded, "");
            hosts = decoded;
        } else
        outer:
        while (true) {
            // Is the first-pass seed, and it is combined with a per-position mask for every
            // character.
            int seed = 43;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // A pass of -1 sends finished chunks to the default branch, and the second pass sets
            // it to 0.
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            // In either pass, each decoded chunk fills the next slot, and offset
                            // skips past it to the char that gives the next chunk's length.
                            switch (pass) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    hosts = decoded;
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    // Once the first text is used up, the state resets to read a
                                    // second packed text with its own first length.
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\t';
                                    offset = -1;
                                    break;
                            }
                            // Chunks of the second pass use a different seed.
                            seed = 48;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        checkEnd = false;
                        continue;
                    }
                    int target = index;
                    while (true) {
                        int mask;
                        // Picks the mask from the character position modulo 7, so masks repeat
                        // every seven characters.
                        switch (index % 7) {
                            case 0:
                                mask = 93;
                                break;
                            case 1:
                                mask = 11;
                                break;
                            case 2:
                                mask = 30;
                                break;
                            case 3:
                                mask = 51;
                                break;
                            case 4:
                                mask = 87;
                                break;
                            case 5:
                                mask = 18;
                                break;
                            default:
                                mask = 9;
                                break;
                        }
                        // XORs each character with seed ^ mask; for example, position 0 in the
                        // first pass uses 43 ^ 93.
                        chars[target] = (char) (chars[target] ^ (seed ^ mask));
                        index++;
                        // The seed is never zero in either pass, so each character is processed
                        // exactly once before the end check.
                        if (seed != 0) {
                            checkEnd = true;
                            break;
                        }
                        target = seed;
                    }
                }
            }
        }
    }

    public static boolean isNetworkReachable() {
        // A nonzero state returns the first host's result at once, even if it is false.
        int state = AppUtil.getState();
        boolean reachable = isHostReachable(hosts[0]);
        // With state zero, a reachable host ends the search, and otherwise the next host is tried.
        if (state != 0 || reachable) {
            return reachable;
        }
        reachable = isHostReachable(hosts[1]);
        if (state != 0 || reachable) {
            return reachable;
        }
        reachable = isHostReachable(hosts[3]);
        if (state != 0 || reachable) {
            return reachable;
        }
        reachable = isHostReachable(hosts[2]);
        if (state != 0 || reachable) {
            return reachable;
        }
        // Reached only when no host accepted a connection.
        return false;
    }

    private static boolean isHostReachable(String host) {
        try {
            int state = AppUtil.getState();
            Socket socket = null;
            boolean connected;
            try {
                try {
                    socket = new Socket();
                    // Allows up to 3000 ms per host, so a call that tries all four hosts can block
                    // for about 12 seconds.
                    socket.connect(new InetSocketAddress(host, 80), 3000);
                    connected = true;
                } catch (IOException e) {
                    // A refused, timed-out or unresolved connection counts as unreachable rather
                    // than as an error.
                    connected = false;
                }
            } catch (Throwable e) {
                if (state != 0 || socket != null) {
                    socket.close();
                }
                throw e;
            }
            if (state != 0 || socket != null) {
                socket.close();
            }
            return connected;
        } catch (Throwable e) {
            // Rethrows any other throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so checked exceptions pass through, and the return type
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
