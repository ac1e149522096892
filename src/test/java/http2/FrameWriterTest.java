/*
 * Checks the bytes that FrameWriter writes into an in-memory Buffer: HPACK-encoded header blocks,
 * large blocks split into CONTINUATION frames, raw 9-byte frame headers and their checks, the
 * closed state, and two Http2Util helpers. frame() removes one frame from the buffer and renders
 * it as text. Each test ends with an empty sink, which proves no extra bytes were written.
 */
package http2;

import static org.junit.Assert.*;

import app.bytes.Buffer;
import app.bytes.ByteString;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class FrameWriterTest {
    private final Buffer sink = new Buffer();
    private final FrameWriter writer = new FrameWriter(sink);

    /**
     * Reads the 24-bit length, the type byte, the flags byte and a big-endian 32-bit stream id,
     * then that many payload bytes, giving "length type flags stream hex".
     */
    private String frame() {
        int length = Http2Util.readMedium(sink);
        StringBuilder s = new StringBuilder(length + " " + sink.readByte() + " " + sink.readByte() + " ");
        s.append((sink.readByte() & 255) << 24 | (sink.readByte() & 255) << 16 | (sink.readByte() & 255) << 8 | (sink.readByte() & 255));
        byte[] payload = new byte[length];
        for (int i = 0; i < length; i++) payload[i] = sink.readByte();
        return s + " " + new ByteString(payload).hex();
    }

    /**
     * The four pseudo-headers of a plain GET request, followed by the name/value pairs passed in
     * more.
     */
    private static ArrayList<Header> request(String... more) {
        ArrayList<Header> list = new ArrayList<>(Arrays.asList(new Header(":method", "GET"), new Header(":scheme", "http"),
                new Header(":path", "/"), new Header(":authority", "www.example.com")));
        for (int i = 0; i < more.length; i += 2) list.add(new Header(more[i], more[i + 1]));
        return list;
    }

    @Test
    public void headersAreHpackEncodedAsInRfc7541() throws IOException {
        writer.headers(true, 1, request());
        writer.headers(false, 3, request("Cache-Control", "no-cache"));
        // The first frame is a 20-byte HEADERS frame (type 1) with flags 5, which is END_STREAM 1
        // plus END_HEADERS 4, on stream 1. The second frame has flags 4 only, because the first
        // argument was false. In it, be (0x80 | 62) refers to :authority, which the first block
        // added to the encoder's dynamic table.
        assertEquals("20 1 5 1 828684410f7777772e6578616d706c652e636f6d", frame());
        assertEquals("14 1 4 3 828684be58086e6f2d6361636865", frame());
        assertEquals(0, sink.size);
    }

    @Test
    public void largeHeaderBlockSplitsIntoContinuationFrames() throws IOException {
        char[] value = new char[40000];
        Arrays.fill(value, 'a');
        writer.headers(false, 5, request("x-big", new String(value)));
        // All three frames carry 9-byte headers, so subtracting 27 from the buffer size leaves the
        // header block length.
        long block = sink.size - 27;
        // Each frame holds at most 16384 bytes. The first is HEADERS with no flags, the next is
        // CONTINUATION (type 9), and the last CONTINUATION carries the remaining block minus 32768
        // bytes with END_HEADERS set.
        assertTrue(frame().startsWith("16384 1 0 5 "));
        assertTrue(frame().startsWith("16384 9 0 5 "));
        assertTrue(frame().startsWith((block - 32768) + " 9 4 5 "));
        assertEquals(0, sink.size);
    }

    @Test
    public void writeHeaderWritesFrameHeaderAndRejectsBadFrames() throws IOException {
        // writeHeader writes only the 9-byte header, so the test adds the payload itself: 8 bytes
        // after type 6 with flag 1, then 4 bytes after type 8.
        writer.writeHeader(0, 8, (byte) 6, (byte) 1);
        sink.writeInt(1).writeInt(2);
        writer.writeHeader(7, 4, (byte) 8, (byte) 0);
        sink.writeInt(65535);
        assertEquals("8 6 1 0 0000000100000002", frame());
        assertEquals("4 8 0 7 0000ffff", frame());
        assertError("FRAME_SIZE_ERROR length > 16384: 16385", () -> writer.writeHeader(1, 16385, (byte) 0, (byte) 0));
        // A stream id with its top bit set is refused, and 0x80000001 appears in the message as
        // the signed int -2147483647.
        assertError("reserved bit set: -2147483647", () -> writer.writeHeader(0x80000001, 0, (byte) 0, (byte) 0));
        writer.close();
        // Once the writer is closed, headers must throw "closed" and write nothing.
        assertError("closed", () -> writer.headers(false, 1, request()));
        assertEquals(0, sink.size);
    }

    @Test
    public void http2UtilReadsPrefaceAndPadding() {
        assertEquals("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n", new String(Http2Util.connectionPreface.data));
        // With flag 8, a length of 10 and padding 4 leave 5, because one pad-length byte and four
        // padding bytes are removed. Padding 10 exceeds the 9 bytes left after the pad-length
        // byte, so it is a protocol error.
        assertEquals(5, Http2Util.unpaddedLength(10, (byte) 8, (short) 4));
        assertEquals(39996, Http2Util.unpaddedLength(40000, (byte) 0, (short) 4));
        assertError("PROTOCOL_ERROR padding 10 > remaining length 9", () -> Http2Util.unpaddedLength(10, (byte) 8, (short) 10));
    }

    interface Call { void run() throws Exception; }

    /**
     * Passes only if call throws an Exception with exactly this message; finishing without one
     * fails with "no error".
     */
    static void assertError(String message, Call call) {
        try {
            call.run();
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
            return;
        }
        throw new AssertionError("no error");
    }
}
