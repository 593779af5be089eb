package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;

import common.Stream;

public class RequestsBodiesDigestsTest {
    private static class GetRequest extends BaseRequest {
        @Override
        public String getMethod() {
            return "GET";
        }
    }

    private static class ClosingStream extends ByteArrayInputStream implements Stream {
        boolean closed;

        ClosingStream(byte[] bytes) {
            super(bytes);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void buildsTheRequestLineFromMethodUriAndHeaders() throws Exception {
        GetRequest request = new GetRequest();
        request.addHeader("Accept", "text/plain");
        request.setUri(new URI("http", "host", "/caf\u00e9", null));
        RequestLine line = request.build();
        assertEquals("GET", line.getMethod());
        // The target is the URI's ASCII form, so é appears as its UTF-8 bytes C3 A9,
        // percent-encoded, while toString below keeps the raw character.
        assertEquals("http://host/caf%C3%A9", line.getTarget());
        assertEquals("{Accept: text/plain}", line.getHeaders().toString());
        assertEquals("GET http://host/caf\u00e9 {Accept: text/plain}", request.toString());
        assertNull(Message.getMarker());

        GetRequest bare = new GetRequest();
        Headers given = new Headers(List.of());
        bare.setHeaders(given);
        // With no URI set, the target is the empty string rather than null.
        assertEquals("", bare.build().getTarget());
        // Headers given by the caller are passed on as the same instance, not copied.
        assertSame(given, bare.build().getHeaders());
    }

    @Test
    public void streamResourceWritesAndClosesItsStreamAndResponseCloserClosesIt() throws Exception {
        StreamResource resource = new StreamResource();
        assertFalse(resource.hasStream());
        assertThrows(IllegalStateException.class, resource::getStream);
        // Sentinel.EMPTY counts as having no stream.
        resource.setStream(Sentinel.EMPTY);
        assertFalse(resource.hasStream());

        ClosingStream input = new ClosingStream(new byte[5000]);
        resource.setStream(input);
        assertThrows(IllegalArgumentException.class, () -> resource.writeTo(null));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        resource.writeTo(output);
        assertEquals(5000, output.size());
        assertTrue(input.closed);

        ClosingStream response = new ClosingStream(new byte[1]);
        resource.setStream(response);
        ResponseCloser.close(resource);
        assertTrue(response.closed);
        // A null resource must be ignored without throwing.
        ResponseCloser.close(null);
    }

    @Test
    public void closeQuietlyClosesCloseableStreamsAndSwallowsTheirErrors() {
        ClosingStream stream = new ClosingStream(new byte[0]);
        StreamUtils.closeQuietly(stream);
        assertTrue(stream.closed);
        StreamUtils.closeQuietly(null);
        // A Stream that is not Closeable is left alone.
        StreamUtils.closeQuietly(new Stream() {
        });
        class FailingStream implements Stream, Closeable {
            @Override
            public void close() throws IOException {
                throw new IOException("refused");
            }
        }
        // The IOException from close must be swallowed.
        StreamUtils.closeQuietly(new FailingStream());
    }

    @Test
    public void digestsWhatIsWrittenUntilClosed() throws Exception {
        DigestOutputStream out = new DigestOutputStream(MessageDigest.getInstance("SHA-256"));
        out.write('a');
        // Offset 1 and length 2 write only "bc", so with 'a' the digest covers "abc".
        out.write("xbcx".getBytes(), 1, 2);
        out.close();
        byte[] digest = out.getDigest();
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes()), digest);
        assertThrows(IOException.class, () -> out.write('d'));
        assertThrows(IOException.class, () -> out.write(new byte[1], 0, 1));
        // A second close must not throw or change the digest.
        out.close();
        assertArrayEquals(digest, out.getDigest());
    }
}
