// Stand-in for okio's ByteString.
package app.bytes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Immutable byte string over one array (okio's ByteString under the project's package). Text forms
 * are handed to okio.ByteString; the methods stay overridable for SegmentedByteString.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;
    /** Cached hash; 0 means not yet computed. */
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    private okio.ByteString okio() {
        return okio.ByteString.of(internalArray());
    }

    public String utf8() {
        return okio().utf8();
    }

    public String hex() {
        return okio().hex();
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte[] internalArray() {
        return data;
    }

    public ByteString toAsciiLowercase() {
        okio.ByteString lower = okio().toAsciiLowercase();
        return new ByteString(lower.toByteArray());
    }

    public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        return new ByteString(MessageDigest.getInstance(algorithm).digest(internalArray()));
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    /** True when the first byteCount bytes of this and other are equal. */
    public boolean rangeEquals(int byteCount, ByteString other) {
        return byteCount >= 0 && other.rangeEquals(0, data, 0, byteCount);
    }

    /** Appends the first byteCount bytes to buffer. */
    public void write(Buffer buffer, int byteCount) {
        buffer.write(data, 0, byteCount);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ByteString)) return false;
        ByteString other = (ByteString) o;
        return other.size() == data.length && other.rangeEquals(0, data, 0, data.length);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Arrays.hashCode(data);
            hashCode = result;
        }
        return result;
    }

    @Override public String toString() {
        return okio().toString();
    }
}
