/*
 * Wraps any InputStream in a DataInputStream and reads multi-byte numbers in the current
 * byteOrder. The order can be switched between reads. Each read or skip adds the bytes it consumed
 * to position, so callers always know the absolute offset. Larger numbers are built from
 * readUnsignedByte, and that goes through read(), so the counting stays in one place.
 */
package app.io;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads numbers in a chosen byte order (big-endian unless set) and counts the bytes read in
 * position (ExifInterface's ByteOrderedDataInputStream).
 */
public class ByteOrderedDataInput extends InputStream implements DataInput {
    public final DataInputStream stream;
    /**
     * Count of bytes consumed since construction; it moves only when bytes are actually read or
     * skipped.
     */
    public int position;
    /**
     * Public so callers can switch order mid-stream, for example after reading a header that
     * declares it.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ByteOrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInput(InputStream in) {
        this.stream = new DataInputStream(in);
        // Marks the start of the stream, where supported, so a later reset returns there.
        this.stream.mark(0);
    }

    /**
     * Skips exactly byteCount bytes or throws EOFException, and position grows by byteCount only
     * after the full skip succeeds.
     */
    public void skipFully(int byteCount) throws IOException {
        int skipped = 0;
        while (skipped < byteCount) {
            int n = (int) stream.skip(byteCount - skipped);
            // skip may return 0 before the end of the stream, so a single read tells a stall apart
            // from EOF. A stall counts that byte and the loop continues.
            if (n <= 0) {
                if (stream.read() == -1) {
                    throw new EOFException("Reached EOF while skipping " + byteCount + " bytes.");
                }
                n = 1;
            }
            skipped += n;
        }
        position += skipped;
    }

    @Override public int available() throws IOException {
        return stream.available();
    }

    @Override public int read() throws IOException {
        int b = stream.read();
        if (b != -1) position++;
        return b;
    }

    @Override public int read(byte[] b, int off, int len) throws IOException {
        int n = stream.read(b, off, len);
        // End of stream (-1) or a zero-length read leaves position unchanged.
        if (n > 0) position += n;
        return n;
    }

    @Override public void readFully(byte[] b) throws IOException {
        readFully(b, 0, b.length);
    }

    @Override public void readFully(byte[] b, int off, int len) throws IOException {
        stream.readFully(b, off, len);
        // DataInputStream.readFully either fills all len bytes or throws, so adding len here is
        // exact.
        position += len;
    }

    @Override public int skipBytes(int n) throws IOException {
        skipFully(n);
        return n;
    }

    @Override public boolean readBoolean() throws IOException {
        return readUnsignedByte() != 0;
    }

    @Override public byte readByte() throws IOException {
        return (byte) readUnsignedByte();
    }

    @Override public int readUnsignedByte() throws IOException {
        int b = read();
        if (b < 0) throw new EOFException();
        return b;
    }

    @Override public short readShort() throws IOException {
        return (short) readUnsignedShort();
    }

    @Override public int readUnsignedShort() throws IOException {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        // The bytes 0x12 then 0x34 give 0x1234 in big-endian and 0x3412 in little-endian.
        return byteOrder == ByteOrder.LITTLE_ENDIAN ? (b2 << 8) | b1 : (b1 << 8) | b2;
    }

    @Override public char readChar() throws IOException {
        return (char) readUnsignedShort();
    }

    @Override public int readInt() throws IOException {
        // Four bytes are read in stream order first and then assembled by order. For bytes 01 02
        // 03 04 that gives 0x01020304 in big-endian and 0x04030201 in little-endian.
        int b1 = readUnsignedByte(), b2 = readUnsignedByte(), b3 = readUnsignedByte(), b4 = readUnsignedByte();
        return byteOrder == ByteOrder.LITTLE_ENDIAN
                ? (b4 << 24) | (b3 << 16) | (b2 << 8) | b1
                : (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    public long readUnsignedInt() throws IOException {
        // Masking to 32 bits keeps the value unsigned: an int of -1 becomes 4294967295.
        return readInt() & 0xffffffffL;
    }

    @Override public long readLong() throws IOException {
        long first = readUnsignedInt(), second = readUnsignedInt();
        // Two unsigned 32-bit halves, each already decoded in the current order. The first half
        // read is the high half in big-endian and the low half in little-endian.
        return byteOrder == ByteOrder.LITTLE_ENDIAN ? (second << 32) | first : (first << 32) | second;
    }

    @Override public float readFloat() throws IOException {
        // The raw bits come from readInt, so floats follow the same byte order.
        return Float.intBitsToFloat(readInt());
    }

    @Override public double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override public String readLine() {
        throw new UnsupportedOperationException("readLine() not implemented.");
    }

    @Override public String readUTF() {
        throw new UnsupportedOperationException("readUTF() not implemented.");
    }
}
