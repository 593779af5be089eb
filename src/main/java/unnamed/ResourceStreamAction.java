/*
 * Opens a named resource as an InputStream inside a PrivilegedAction. It uses the given class
 * loader when LoggerFactory.getFlags() is non-null and a loader was supplied, and the system class
 * loader otherwise. As with the standard lookups, a resource that is not found yields null.
 */
package unnamed;

import java.security.PrivilegedAction;

class ResourceStreamAction implements PrivilegedAction
{
    private final ClassLoader loader;
    private final String resourceName;
    
    ResourceStreamAction(final ClassLoader loader, final String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }
    
    @Override
    public Object run() {
        if (LoggerFactory.getFlags() != null) {
            if (this.loader != null) {
                return this.loader.getResourceAsStream(this.resourceName);
            }
        }
        return ClassLoader.getSystemResourceAsStream(this.resourceName);
    }
}
