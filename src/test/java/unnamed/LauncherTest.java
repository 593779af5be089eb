/*
 * Builds a jar that holds the nested Client class and a text entry, then runs Launcher.main on it
 * with two extra arguments. Standard output is captured to check that Client ran under the
 * launcher's loader, received those arguments and read the text from the archive.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Runs the launcher (its window needs a display: run under xvfb-run) on a jar made here.
public class LauncherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The client put into the jar; its class loader there is the launcher's.
    public static class Client {
        public static void main(String[] args) throws Exception {
            // The text exists only inside the jar, so this read succeeds only through the loader
            // that took the class from the archive.
            try (InputStream text = Client.class.getClassLoader().getResourceAsStream("launcher-test.txt")) {
                // Printing the loader's simple name lets the assertion confirm that the class came
                // from ClientClassLoader and not from the test's class path.
                System.out.println(Client.class.getClassLoader().getClass().getSimpleName() + " " + String.join(" ", args)
                        + " " + new String(text.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
    }

    @Test
    public void startsTheArchivesClassWithItsArgumentsAndResource() throws Exception {
        File jar = folder.newFile("client.jar");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(jar));
                InputStream client = Client.class.getResourceAsStream("LauncherTest$Client.class")) {
            // The entry name is the class's path inside the jar, the same name that Launcher is
            // told to load.
            zip.putNextEntry(new ZipEntry("unnamed/LauncherTest$Client.class"));
            zip.write(client.readAllBytes());
            zip.putNextEntry(new ZipEntry("launcher-test.txt"));
            zip.write("text from the archive".getBytes(StandardCharsets.UTF_8));
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {jar.getPath(), "unnamed/LauncherTest$Client.class", "one", "two"});
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if the
            // launch throws.
            System.setOut(out);
        }
        // The captured output serves as the failure message, so a mismatch shows what the client
        // actually printed.
        assertTrue(printed.toString(), printed.toString().contains("ClientClassLoader one two text from the archive"));
    }
}
