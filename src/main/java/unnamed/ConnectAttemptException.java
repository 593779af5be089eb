/*
 * Signals a failed connection attempt as an InterruptedIOException and keeps the target Endpoint.
 * The detailed constructor builds its message from table strings, the endpoint description, any
 * resolved addresses and the cause's message, then attaches the IOException as cause. The table is
 * filled at class load from two packed inputs with different seeds, the second continuing where
 * the first stopped.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.util.Arrays;

public class ConnectAttemptException extends InterruptedIOException {
   private static final long serialVersionUID = -4816682903149535989L;
   private final Endpoint endpoint;
   private static final String[] STRINGS;

   static {
      String[] strings = new String[4];
      // unpack returns the next free slot, so the second call writes after the first call's
      // entries.
      int count = unpack("", 87, strings, 0);
      unpack("", 95, strings, count);
      STRINGS = strings;
   }

   // Entries are XOR-encoded; each one after the first is prefixed by its length.
   private static int unpack(String packed, int seed, String[] out, int start) {
      if (packed.isEmpty()) {
         Arrays.fill(out, start, out.length, "");
         return out.length;
      }
      int count = start;
      int chunkLength = 11;
      int pos = -1;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            // Each char is XORed with the seed combined with a key that repeats every seven
            // positions.
            chars[index] = (char) (chars[index] ^ (seed ^ keyAt(index)));
         }
         out[count++] = new String(chars).intern();
         if ((pos += chunkLength) >= packed.length()) {
            return count;
         }
         chunkLength = packed.charAt(pos);
      }
   }

   private static int keyAt(int index) {
      switch (index % 7) {
         case 0:
            return 62;
         case 1:
            return 121;
         case 2:
            return 111;
         case 3:
            return 37;
         case 4:
            return 126;
         case 5:
            return 48;
         default:
            return 58;
      }
   }

   public ConnectAttemptException() {
      this.endpoint = null;
   }

   public ConnectAttemptException(String message) {
      super(message);
      this.endpoint = null;
   }

   public ConnectAttemptException(IOException cause, Endpoint endpoint, InetAddress[] resolvedAddresses) {
      // A null endpoint swaps in another table entry, null or empty addresses add nothing, and a
      // null cause or cause message picks a different suffix.
      super(STRINGS[2] + (endpoint != null ? endpoint.describe() : STRINGS[0]) + (resolvedAddresses != null && resolvedAddresses.length > 0 ? " " + Arrays.asList(resolvedAddresses) : "") + (cause != null && cause.getMessage() != null ? STRINGS[3] + cause.getMessage() : STRINGS[1]));
      String[] flowState = FlowState.current();
      this.endpoint = endpoint;
      // initCause is needed because InterruptedIOException has no constructor taking a cause.
      this.initCause(cause);
      if (flowState != null) {
         FlowToken.mark(new int[3]);
      }
   }
}
