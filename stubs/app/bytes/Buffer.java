// Stand-in for okio's Buffer.
package app.bytes;

import java.io.EOFException;

/**
 * Bytes in memory as a circular list of segments (okio's Buffer): both a sink and a source.
 */
public class Buffer implements BufferedSink, BufferedSource {
    public Segment head;
    public long size;

    private Segment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    @Override public Buffer writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    @Override public Buffer writeInt(int i) {
        writeByte(i >>> 24);
        writeByte(i >>> 16);
        writeByte(i >>> 8);
        return writeByte(i);
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        Util.checkOffsetAndCount(source.length, offset, byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    /** Moves byteCount bytes from the head of source to the end of this buffer. */
    @Override public void write(long byteCount, Buffer source) {
        // A source of this same buffer is rejected before the bounds check.
        if (source == this) throw new IllegalArgumentException("source == this");
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            Segment s = source.head;
            int n = (int) Math.min(byteCount, s.limit - s.pos);
            // This copies the bytes, where okio's Buffer relinks or shares whole segments; the
            // contents that result are the same.
            write(s.data, s.pos, n);
            s.pos += n;
            source.size -= n;
            byteCount -= n;
            if (s.pos == s.limit) {
                source.head = s.pop();
            }
        }
    }

    @Override public byte readByte() {
        if (size == 0) throw Util.sneaky(new EOFException());
        Segment s = head;
        byte b = s.data[s.pos++];
        size -= 1;
        if (s.pos == s.limit) {
            head = s.pop();
        }
        return b;
    }

    /** Moves up to byteCount bytes into sink; returns the count moved, or -1 when empty. */
    @Override public long read(long byteCount, Buffer sink) {
        if (size == 0) return -1L;
        // A negative byteCount ends in ArrayIndexOutOfBoundsException from write's bounds check,
        // where okio throws IllegalArgumentException.
        long n = Math.min(byteCount, size);
        sink.write(n, this);
        return n;
    }

    @Override public void flush() {}

    @Override public void close() {}

    @Override public Timeout timeout() {
        return Timeout.NONE;
    }
}
