package unnamed;

import java.util.Hashtable;

// The client archive's entries: entry name to bytes.
public class ResourceArchive {
    private static FlowToken[] guard;
    /**
     * Hashtable: a null name or null bytes throws NullPointerException.
     */
    final Hashtable resources = new Hashtable();

    public static FlowToken[] getGuard() {
        return guard;
    }

    /**
     * a.b.C looks up a/b/C.class; null when the archive lacks it.
     */
    public byte[] classBytes(String className) {
        return (byte[]) resources.get(className.replace('.', '/') + ".class");
    }
}
