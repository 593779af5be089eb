/*
 * Reads each entry of the archive named by the first argument into a ResourceArchive, then hands
 * that archive to a ClientClassLoader and runs the named class's main. The zip is closed before
 * any class loads. The window is disposed before the client starts, even when loading fails.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// The start: shows the status window, reads the client archive and starts its class.
// Arguments: ARCHIVE CLASS [client arguments...]
public class Launcher extends GameWindow {
    private static final long serialVersionUID = 1L;

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher();
        ResourceArchive archive = new ResourceArchive();
        try (ZipFile zip = new ZipFile(args[0])) {
            launcher.configure();
            // The argument is one over the entry count, so four entries give 0.25; an empty zip
            // divides by zero and gives float infinity.
            launcher.installPanel(1f / zip.size());
            launcher.registerKeyListener();
            launcher.exitOnClose();
            launcher.showWindow();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // Entries are keyed by their slash-separated zip names, the form that classBytes
                // looks up.
                archive.resources.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
                launcher.refresh();
                launcher.repaintContent();
                launcher.pause(30);
            }
        }
        ClientClassLoader loader = new ClientClassLoader();
        loader.setProvider(archive);
        ClassHandle client;
        try {
            client = loader.loadClassHandle(args[1]);
        } finally {
            launcher.disposeWindow();
        }
        launcher.collectGarbage();
        // The client receives the arguments after the archive and class name; with exactly two
        // arguments it receives an empty array.
        client.runMain(Arrays.copyOfRange(args, 2, args.length));
    }

    @Override
    public void onKey(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            System.exit(0);
        }
    }
}
