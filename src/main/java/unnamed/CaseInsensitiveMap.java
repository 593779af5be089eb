/*
 * Wraps a copy of the source map in a ConcurrentHashMap and looks keys up by their Locale.ROOT
 * lower-case form, so stored keys only match if already lower case.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CaseInsensitiveMap implements MapAccessor {
   private final Map map;

   @Override
   public final Object get(String key) {
      if (!FeatureFlags.isEnabled()) {
         return key;
      } else {
         return key == null ? null : this.map.get(key.toLowerCase(Locale.ROOT));
      }
   }

   CaseInsensitiveMap(Map source) {
      this.map = new ConcurrentHashMap(source);
   }

   @Override
   public final String toString() {
      return this.map.toString();
   }
}
