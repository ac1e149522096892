/*
 * Encodes HTTP/2 header blocks and frame headers and writes them to a BufferedSink. `headers`
 * encodes each header with HPACK into the shared `hpackBuffer` through `hpackWriter`. It then
 * splits the buffered bytes into one HEADERS frame followed by as many CONTINUATION frames as
 * `maxFrameSize` requires. Each frame starts with the 9-byte header built by `writeHeader`. After
 * `close` sets `closed`, any later `headers` call fails with an IOException.
 */
package http2;

import app.bytes.Buffer;
import app.bytes.BufferedSink;
import app.bytes.ByteString;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class FrameWriter implements Closeable {
    public final BufferedSink sink;
    /**
     * Writes its HPACK output into `hpackBuffer` and keeps the dynamic table between calls, so one
     * writer must encode every header block sent on this connection, in order.
     */
    public final HpackWriter hpackWriter;
    public final Buffer hpackBuffer;
    /**
     * Upper bound on a frame's payload length, checked by `writeHeader` and used to split header
     * blocks. It starts at 16384 (2^14).
     */
    public int maxFrameSize;
    public boolean closed;

    public FrameWriter(BufferedSink sink) {
        this.sink = sink;
        this.hpackBuffer = new Buffer();
        this.hpackWriter = new HpackWriter(this.hpackBuffer);
        this.maxFrameSize = 16384;
    }

    /**
     * Writes the fixed 9-byte frame header: a 24-bit big-endian length, the type byte, the flags
     * byte and a 31-bit stream id. For example, length 20000 with the default maximum of 16384
     * throws before anything is written.
     */
    public final void writeHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = Http2Util.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(Http2.frameLog(false, streamId, length, type, flags));
        }
        if (length > this.maxFrameSize) {
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + this.maxFrameSize + ": " + length);
        }
        if ((Integer.MIN_VALUE & streamId) != 0) {
            throw new IllegalArgumentException("reserved bit set: " + streamId);
        }

        BufferedSink bufferedSink = this.sink;
        bufferedSink.writeByte((length >>> 16) & 0xff);
        bufferedSink.writeByte((length >>> 8) & 0xff);
        bufferedSink.writeByte(length & 0xff);
        bufferedSink.writeByte(type & 0xff);
        bufferedSink.writeByte(flags & 0xff);
        bufferedSink.writeInt(streamId & Integer.MAX_VALUE);
    }

    /**
     * HEADERS frames are type 1 and CONTINUATION frames are type 9. Flag 4 (END_HEADERS) marks the
     * last frame of the block, and flag 1 (END_STREAM) is set only on the first frame, when
     * `outFinished` is true.
     */
    public final void headers(boolean outFinished, int streamId, ArrayList headerBlock) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        HpackWriter writer = this.hpackWriter;
        int size = headerBlock.size();
        int i = 0;
        while (i < size) {
            Header header = (Header) headerBlock.get(i);
            ByteString name = header.name.toAsciiLowercase();
            // `NAME_TO_FIRST_INDEX` gives the 0-based array slot of the first static entry with
            // this name. HPACK indexes are 1-based, so `headerIndex` starts at slot + 1.
            Integer staticIndex = (Integer) Hpack.NAME_TO_FIRST_INDEX.get(name);
            ByteString value = header.value;
            int headerIndex;
            int headerNameIndex;
            if (staticIndex != null) {
                int index = staticIndex;
                headerIndex = index + 1;
                // Only indexes 2 to 7 get value matching, by checking two neighbouring slots. For
                // example, a name at slot 1 gives `headerIndex` 2. If the value equals slot 1's
                // value, index 2 is used. If it equals slot 2's value, `index` becomes 3 and index
                // 3 is used. Otherwise only the name index is kept.
                if (headerIndex >= 2 && headerIndex <= 7) {
                    Header[] staticTable = Hpack.STATIC_HEADER_TABLE;
                    if (staticTable[index].value.equals(value)) {
                        headerNameIndex = headerIndex;
                    } else if (staticTable[headerIndex].value.equals(value)) {
                        index += 2;
                        headerNameIndex = headerIndex;
                        headerIndex = index;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }
            // look the header up in the dynamic table
            if (headerIndex == -1) {
                // Live dynamic entries sit from `nextHeaderIndex + 1` to the array end, newest
                // first. Their HPACK index is `j - nextHeaderIndex` plus the static table length
                // S. For example, with `nextHeaderIndex` 5, slot 6 is index S + 1.
                int j = writer.nextHeaderIndex + 1;
                while (true) {
                    Header[] dynamicTable = writer.dynamicTable;
                    if (j >= dynamicTable.length) {
                        break;
                    }
                    if (dynamicTable[j].name.equals(name)) {
                        if (writer.dynamicTable[j].value.equals(value)) {
                            headerIndex = j - writer.nextHeaderIndex + Hpack.STATIC_HEADER_TABLE.length;
                            break;
                        }
                        // A name-only match is recorded only if no static name match exists, and
                        // only for the first such entry. The scan still continues in case a later
                        // entry matches both name and value.
                        if (headerNameIndex == -1) {
                            headerNameIndex = j - writer.nextHeaderIndex + Hpack.STATIC_HEADER_TABLE.length;
                        }
                    }
                    j++;
                }
            }
            if (headerIndex != -1) {
                // Full match: an indexed field with a 7-bit prefix and the high bit set. Nothing
                // is added to the dynamic table.
                writer.writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // No name match: literal with incremental indexing (pattern 64). Both name and
                // value are written as strings, and the header is added to the dynamic table.
                writer.out.writeByte(64);
                writer.writeByteString(name);
                writer.writeByteString(value);
                writer.insertIntoDynamicTable(header);
            } else {
                ByteString prefix = Hpack.PSEUDO_PREFIX;
                Intrinsics.checkNotNullParameter(prefix, "prefix");
                // Names that pass the `PSEUDO_PREFIX` check, except `TARGET_AUTHORITY`, are
                // written as literals without indexing (4-bit prefix) and are not added to the
                // dynamic table. All other name-matched headers use a 6-bit prefix with pattern 64
                // and are added.
                if (name.rangeEquals(prefix.data.length, prefix) && !Header.TARGET_AUTHORITY.equals(name)) {
                    writer.writeInt(headerNameIndex, 15, 0);
                    writer.writeByteString(value);
                } else {
                    writer.writeInt(headerNameIndex, 63, 64);
                    writer.writeByteString(value);
                    writer.insertIntoDynamicTable(header);
                }
            }
            i++;
        }
        Buffer buffer = this.hpackBuffer;
        long byteCount = buffer.size;
        // Example with maxFrameSize 16384 and 40000 buffered bytes: the HEADERS frame carries
        // 16384 bytes without END_HEADERS. Two CONTINUATION frames follow, carrying 16384 bytes
        // with flags 0 and then 7232 bytes with flag 4. An empty buffer produces one zero-length
        // HEADERS frame with END_HEADERS.
        int length = (int) Math.min(this.maxFrameSize, byteCount);
        long written = length;
        byte flags = byteCount == written ? (byte) 4 : (byte) 0;
        if (outFinished) {
            flags = (byte) (flags | 1);
        }
        writeHeader(streamId, length, (byte) 1, flags);
        this.sink.write(written, buffer);
        if (byteCount > written) {
            long remaining = byteCount - written;
            while (remaining > 0) {
                int frameLength = (int) Math.min(this.maxFrameSize, remaining);
                long frameBytes = frameLength;
                remaining -= frameBytes;
                // END_HEADERS goes only on the CONTINUATION frame that brings `remaining` to zero.
                writeHeader(streamId, frameLength, (byte) 9, remaining == 0 ? (byte) 4 : (byte) 0);
                this.sink.write(frameBytes, buffer);
            }
        }
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }
}
