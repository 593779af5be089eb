/*
 * Gives a ClientClassLoader an archive that holds a copy of Token's class bytes and one plain
 * entry. The tests then check which classes the loader defines itself and which it takes from the
 * system. They also check where its resources and location come from.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;

import org.junit.Test;

public class ClientClassLoaderTest {
    private final ClientClassLoader loader = new ClientClassLoader();
    private final ResourceArchive archive = new ResourceArchive();

    public ClientClassLoaderTest() throws Exception {
        // Token's own class file, read from the class path, becomes the archive's only class
        // entry.
        try (InputStream token = Token.class.getResourceAsStream("Token.class")) {
            archive.resources.put("unnamed/Token.class", token.readAllBytes());
        }
        archive.resources.put("archive-only.txt", new byte[] {1, 2, 3});
        loader.setProvider(archive);
    }

    @Test
    public void definesArchiveClassesOnceAndTakesTheRestFromTheSystem() throws Exception {
        Class token = loader.loadClass("unnamed.Token");
        assertSame(loader, token.getClassLoader());
        // A Class object distinct from Token.class shows that the loader defined the archive copy
        // instead of asking its parent.
        assertNotSame(Token.class, token);
        // A second load returns the same object, so each archive class is defined only once.
        assertSame(token, loader.loadClass("unnamed.Token"));
        assertSame(String.class, loader.loadClass("java.lang.String"));
        assertThrows(ClassNotFoundException.class, () -> loader.loadClassHandle("no/Such.class"));
    }

    @Test
    public void readsResourcesTheClassPathLacksFromTheArchive() throws Exception {
        try (InputStream stream = (InputStream) new ResourceStreamAction(loader, "archive-only.txt").run()) {
            assertArrayEquals(new byte[] {1, 2, 3}, stream.readAllBytes());
        }
        // With a null loader the action reads only the class path, which lacks the archive-only
        // entry but has Token.class.
        assertNull(new ResourceStreamAction(null, "archive-only.txt").run());
        assertNotNull(new ResourceStreamAction(null, "unnamed/Token.class").run());
        // The loader reports the code location of the main classes, the same location as Token's.
        assertEquals(Token.class.getProtectionDomain().getCodeSource().getLocation().toURI(), loader.getLocation());
    }

    @Test(expected = ErrorInfo.class)
    public void refusesASecondProvider() {
        // The constructor already installed a provider, so this second call throws ErrorInfo.
        loader.setProvider(new ResourceArchive());
    }
}
