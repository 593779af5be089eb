/*
 * Keeps, per thread, a soft-referenced map from pattern strings to SimpleDateFormat instances that
 * use the US locale and a time zone set by the static initializer. Because each thread has its own
 * map, a returned format is not shared across threads. The map may be reclaimed under memory
 * pressure, and a fresh one is then created and stored on the next call.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
   private static final String timeZoneId;
   private static final ThreadLocal cache;

   public static SimpleDateFormat getFormat(String pattern) {
      Checks[] checks = BaseHandler.getCache();
      SoftReference reference = (SoftReference)cache.get();
      if (checks == null) {
         // without the check table the stored reference itself is taken as the map and returned as the format
         Map map = (Map)reference;
         return (SimpleDateFormat)map;
      }

      Map map = null;
      if (reference != null) {
         map = (Map)reference.get();
      }

      // Covers both the first call on a thread and a map the garbage collector has cleared.
      if (map == null) {
         map = new HashMap();
         cache.set(new SoftReference(map));
      }

      SimpleDateFormat format = (SimpleDateFormat)map.get(pattern);
      if (format == null) {
         format = new SimpleDateFormat(pattern, Locale.US);
         format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
         map.put(pattern, format);
      }

      return format;
   }

   static {
      // Same per-index XOR scheme with seven cycled keys; the ThreadLocal is created after the
      // zone id.
      char[] chars = "".toCharArray();
      int index = 0;

      while(index < chars.length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 63;
            break;
         case 1:
            key = 28;
            break;
         case 2:
            key = 30;
            break;
         case 3:
            key = 60;
            break;
         case 4:
            key = 7;
            break;
         case 5:
            key = 126;
            break;
         default:
            key = 110;
         }

         chars[index] = (char)(chars[index] ^ (71 ^ key));
         ++index;
      }

      timeZoneId = (new String(chars)).intern();
      cache = new ThreadLocal();
   }
}
