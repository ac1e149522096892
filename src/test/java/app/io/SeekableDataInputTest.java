/*
 * Tests for SeekableDataInput over an eight-byte array and over a stream. They cover seeking in
 * both directions, switching byte order, and bounds checks.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.ByteOrder;
import org.junit.Test;

public class SeekableDataInputTest {
    private final byte[] data = {1, 2, 3, 4, 5, 6, 7, 8};

    @Test
    public void seeksBackAndForthAndReadsBothByteOrders() throws Exception {
        SeekableDataInput in = new SeekableDataInput(data);
        // Reading is big-endian by default, so bytes 1, 2, 3, 4 read as 0x01020304.
        assertEquals(0x01020304, in.readInt());
        in.seek(6);
        assertEquals(0x0708, in.readShort());
        in.seek(1);
        in.byteOrder = ByteOrder.LITTLE_ENDIAN;
        // From position 1 in little-endian order, bytes 2 and 3 give 0x0302 and move the position
        // to 3.
        assertEquals(0x0302, in.readUnsignedShort());
        assertEquals(3, in.position);
        in.seek(4);
        assertEquals(0x08070605, in.readInt());
        try {
            // 9 is past the length of 8, so the seek throws EOFException.
            in.seek(9);
            throw new AssertionError("seek past the end");
        } catch (EOFException expected) {
        }
    }

    @Test
    public void streamMustSupportMark() throws Exception {
        SeekableDataInput in = new SeekableDataInput(new ByteArrayInputStream(data));
        // A stream-backed input seeks back from 7 to 2 and reads 3; this needs mark support, and a
        // stream without it is refused at construction.
        in.seek(7);
        in.seek(2);
        assertEquals(3, in.readByte());
        InputStream noMark = new InputStream() {
            @Override public int read() {
                return -1;
            }
        };
        try {
            new SeekableDataInput(noMark);
            throw new AssertionError("accepted a stream without mark");
        } catch (IllegalArgumentException expected) {
        }
    }
}
