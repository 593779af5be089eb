/*
 * Covers three areas. First, the message that ConnectAttemptException builds from an endpoint, its
 * addresses and a cause. Second, the connectivity check against a loopback listener on port 80.
 * Third, FileStateStore's tagged binary format, read back from bytes written here.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

public class NetworkAndStateTest {
    @Test
    public void connectAttemptMessageNamesEndpointAddressesAndCause() throws Exception {
        IOException cause = new IOException("refused");
        ConnectAttemptException e = new ConnectAttemptException(cause, new Endpoint("example", 8080),
                new InetAddress[] {InetAddress.getByAddress("example", new byte[] {10, 0, 0, 1})});
        // Each address prints as host/ip inside brackets after the endpoint's host:port, and the
        // cause's message ends the text.
        assertTrue(e.getMessage(), e.getMessage().contains("example:8080 [example/10.0.0.1]"));
        assertTrue(e.getMessage().endsWith("refused"));
        assertSame(cause, e.getCause());
        // All-null arguments give an empty message instead of an exception.
        assertEquals("", new ConnectAttemptException(null, null, null).getMessage());
    }

    // The checker's hosts are hidden strings, empty here, so they mean this machine.
    @Test
    public void networkIsReachableWhenALoopbackHostAnswersOnPort80() throws Exception {
        // Ports below 1024 are privileged on most Unix-like systems, so binding port 80 here may
        // need extra rights.
        try (ServerSocket server = new ServerSocket(80, 50, InetAddress.getLoopbackAddress())) {
            assertTrue(ConnectivityChecker.isNetworkReachable());
        }
        // Once the server has closed, nothing answers on port 80, so the check reports false.
        assertFalse(ConnectivityChecker.isNetworkReachable());
    }

    @Test
    public void stateStoreReadsTheFormatThatSaveWrites() throws Exception {
        FileStateStore store = new FileStateStore();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The stream opens with a version byte (2) and then a count int (5), which getVersion and
        // getCount return.
        out.writeByte(2);
        out.writeInt(5);
        // Tag 3 is followed by a page-count byte and that many byte records, which mapPages turns
        // into "one" and "two".
        out.writeByte(3);
        out.writeByte(2);
        store.writeBytes(out, "one".getBytes());
        store.writeBytes(out, "two".getBytes());
        out.writeByte(4);
        store.writeBytes(out, new byte[] {9});
        out.writeByte(8); // unknown: printed and passed over
        out.writeByte(5);
        out.writeShort(3);
        // Tag 6's long lands in the private createdAt field, which is read by reflection below.
        out.writeByte(6);
        out.writeLong(1L);
        // Tag 7's long becomes getLastModified, and the zero tag after it closes the sequence.
        out.writeByte(7);
        out.writeLong(42L);
        out.writeByte(0);
        store.readState(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(2, store.getVersion());
        assertEquals(5, store.getCount());
        assertArrayEquals(new String[] {"one", "two"}, store.mapPages(String::new));
        assertEquals(42L, store.getLastModified());
        Field createdAt = FileStateStore.class.getDeclaredField("createdAt");
        createdAt.setAccessible(true);
        assertEquals(1L, createdAt.getLong(store));

        // Cutting the stream to its first 20 bytes must raise EOFException rather than leave a
        // partial read unnoticed.
        byte[] truncated = Arrays.copyOf(bytes.toByteArray(), 20);
        assertThrows(EOFException.class, () -> store.readState(new DataInputStream(new ByteArrayInputStream(truncated))));

        // reset lets the same DataOutputStream write a second stream that holds a single page.
        bytes.reset();
        out.writeByte(2);
        out.writeInt(5);
        out.writeByte(3);
        out.writeByte(1);
        store.writeBytes(out, new byte[40000]); // longer than a signed short
        out.writeByte(0);
        store.readState(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // All 40000 bytes come back, so the length prefix is not read as a signed short, which
        // would make it negative.
        assertEquals(40000, store.mapPages(String::new)[0].length());
    }
}
