/*
 * Loads classes and resources from a ResourceArchive provider and falls back to the system class
 * loader. loadClass checks a Hashtable cache first, then defines the class from archive bytes
 * under this class's protection domain and caches it. Failures are reported through Config before
 * findSystemClass is tried. setProvider has to run before archive loading can work, and a second
 * provider is refused unless ResourceArchive reports a guard.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Hashtable;

public final class ClientClassLoader extends ClassLoader {
   private final Hashtable classes = new Hashtable();
   private ResourceArchive provider;
   private static final String[] STRINGS;

   static {
      STRINGS = unpack("", new String[3]);
   }

   // Entries are XOR-encoded; each one after the first is prefixed by its length.
   private static String[] unpack(String packed, String[] out) {
      if (packed.isEmpty()) {
         Arrays.fill(out, "");
         return out;
      }
      // The first entry is 7 chars long; after each entry the char at pos holds the next entry's
      // length and the pos++ at loop top skips it, e.g. entry one spans 0–6, 7 holds length L, and
      // entry two starts at 8.
      int count = 0;
      int chunkLength = 7;
      int pos = -1;
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            // XOR with the same key reverses itself, and the key repeats every seven positions.
            chars[index] = (char) (chars[index] ^ (7 ^ keyAt(index)));
         }
         // intern() makes equal entries share one String instance.
         out[count++] = new String(chars).intern();
         if ((pos += chunkLength) >= packed.length()) {
            return out;
         }
         chunkLength = packed.charAt(pos);
      }
   }

   private static int keyAt(int index) {
      switch (index % 7) {
         case 0:
            return 98;
         case 1:
            return 57;
         case 2:
            return 59;
         case 3:
            return 72;
         case 4:
            return 39;
         case 5:
            return 98;
         default:
            return 7;
      }
   }

   @Override
   public final InputStream getResourceAsStream(String name) {
      // The parent loader is asked first; only when it finds nothing are bytes taken from the
      // provider's resources map and served as a buffered in-memory stream.
      InputStream stream = super.getResourceAsStream(name);
      Object data = stream;
      if (ResourceArchive.getGuard() == null) {
         if (stream != null) {
            return stream;
         }

         data = this.provider.resources.get(name);
      }

      byte[] bytes = (byte[]) data;
      return bytes != null ? new BufferedInputStream(new ByteArrayInputStream(bytes)) : null;
   }

   public final ClassHandle loadClassHandle(String name) throws ClassNotFoundException {
      // The name goes through NameMapper before loading, and the result is wrapped in a
      // ClassHandle.
      return new ClassHandle(this.loadClass(NameMapper.map(name)));
   }

   @Override
   public final synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
      FlowToken[] guard = ResourceArchive.getGuard();
      Class cached = (Class) this.classes.get(name);
      if (guard != null) {
         return cached;
      }
      // Returning the cached class keeps each name defined at most once by this loader, since
      // defineClass throws on a second definition of the same name.
      if (cached != null) {
         return cached;
      }

      try {
         ResourceArchive archive = this.provider;
         if (guard == null) {
            if (archive == null) {
               throw new ErrorInfo(null, "");
            }
         }

         byte[] bytes = archive.classBytes(name);
         // Null bytes mean the archive lacks the class, so control passes to findSystemClass.
         if (bytes != null) {
            Class defined = this.defineClass(name, bytes, 0, bytes.length, CodeLocator.protectionDomainOf(this.getClass()));
            if (guard != null) {
               return defined;
            }
            if (resolve) {
               this.resolveClass(defined);
            }

            // Cached only after optional resolution, so later calls skip the archive.
            this.classes.put(name, defined);
            return defined;
         }
      } catch (Exception e) {
         Config.report(e, ErrorCode.INVALID_CLIENT_LOADER.text() + STRINGS[1]);
      }

      try {
         // Fallback for names the archive lacks or that failed to define; a failure here is
         // reported and rethrown as ClassNotFoundException carrying the cause.
         return super.findSystemClass(name);
      } catch (Exception e) {
         Config.report(e, ErrorCode.INVALID_CLIENT_LOADER.text() + STRINGS[2]);
         if (guard != null) {
            FlowToken.mark(new int[5]);
         }
         throw new ClassNotFoundException(name, e);
      }
   }

   public final URI getLocation() throws ErrorInfo {
      return CodeLocator.codeSourceUri(this.getClass());
   }

   public final void setProvider(ResourceArchive archive) {
      // The provider can be set once; later calls throw ErrorInfo unless
      // ResourceArchive.getGuard() is non-null.
      if (ResourceArchive.getGuard() != null || this.provider == null) {
         this.provider = archive;
      } else {
         throw new ErrorInfo(null, STRINGS[0] + ErrorCode.DOUBLE_CLIENT_LOADERS.text());
      }
   }
}
