/*
 * Plain JUnit tests. One checks that a byte string split over two arrays behaves like the same
 * eight bytes in one array. The other checks that an async timeout closes its socket once it
 * fires.
 */
package app.bytes;

import static org.junit.Assert.*;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SegmentedByteStringTest {
    // "abC" at index 2 of one array, "DefgH" at index 0 of another.
    private final SegmentedByteString s = new SegmentedByteString(
            new byte[][] {"xxabC".getBytes(), "DefgHyy".getBytes()}, new int[] {3, 8, 2, 0});
    private final ByteString flat = ByteStrings.encodeUtf8("abCDefgH");

    @Test
    public void segmentedStringActsAsOneByteString() throws Exception {
        // The directory {3, 8, 2, 0} holds the end offsets of the segments, 3 and 8, followed by
        // each segment's start index in its own array, 2 and 0.
        assertEquals(8, s.size());
        // Index 3 is past the first segment's end offset of 3, so it reads position 0 of the
        // second array, which is 'D'.
        assertEquals('D', s.getByte(3));
        assertEquals('H', s.getByte(7));
        assertTrue(s.equals(flat) && flat.equals(s));
        assertFalse(s.equals(ByteStrings.encodeUtf8("abCDefgh")));
        assertEquals(flat.hashCode(), s.hashCode());
        assertEquals("6162434465666748", s.hex());
        assertEquals("abCDefgH", s.utf8());
        assertEquals(flat.digest("SHA-256").hex(), s.digest("SHA-256").hex());
        assertEquals("abcdefgh", new String(s.toAsciiLowercase().data));
        // Bytes 2 to 4 ("CDe") cross the segment boundary and are matched against bytes 1 to 3 of
        // the given array.
        assertTrue(s.rangeEquals(2, "xCDe".getBytes(), 1, 3));
        // Starting at 6, only "gH" is left before the size of 8, so a 3-byte match fails.
        assertFalse(s.rangeEquals(6, "gH!".getBytes(), 0, 3));
        assertTrue(s.rangeEquals(4, ByteStrings.encodeUtf8("abCDzz")));
        // With 4, the leading "abCD" matches; 9 is more than the size of 8, so that call fails.
        assertFalse(s.rangeEquals(9, flat));
        Buffer buffer = new Buffer();
        s.write(buffer, 5);
        StringBuilder read = new StringBuilder();
        while (buffer.size > 0) read.append((char) buffer.readByte());
        assertEquals("abCDe", read.toString());
        try {
            s.getByte(8);
            throw new AssertionError("read past the end");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void socketTimeoutClosesTheSocket() throws Exception {
        Socket socket = new Socket();
        SocketAsyncTimeout timeout = new SocketAsyncTimeout(socket);
        timeout.timeout(20, TimeUnit.MILLISECONDS);
        timeout.enter();
        // Polls for up to 100 × 20 ms, about 2 s, for the watchdog to close the socket.
        for (int i = 0; i < 100 && !socket.isClosed(); i++) Thread.sleep(20);
        assertTrue(socket.isClosed());
        assertTrue(timeout.exit());
        java.io.IOException cause = new java.io.IOException("read");
        Exception e = timeout.newTimeoutException(cause);
        assertTrue(e instanceof SocketTimeoutException);
        assertEquals("timeout", e.getMessage());
        assertEquals(cause, e.getCause());
    }
}
