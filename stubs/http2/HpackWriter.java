// Stand-in for OkHttp's Hpack.Writer.
package http2;

import app.bytes.Buffer;
import app.bytes.ByteString;

import java.util.Arrays;

/**
 * HPACK encoder state (OkHttp's Hpack.Writer): prefix-integer and string coding into out, and the
 * dynamic table, which fills from the end of dynamicTable backwards and evicts the oldest entries
 * once more than maxDynamicTableByteCount bytes (default 4096) are held. Strings are written as
 * plain literals (no Huffman coding), which every HPACK decoder accepts.
 */
public final class HpackWriter {
    public final Buffer out;
    public int maxDynamicTableByteCount = 4096;
    public Header[] dynamicTable = new Header[8];
    /** Slot the next inserted entry takes; entries live in (nextHeaderIndex, dynamicTable.length). */
    public int nextHeaderIndex = dynamicTable.length - 1;
    public int headerCount;
    public int dynamicTableByteCount;

    public HpackWriter(Buffer out) {
        this.out = out;
    }

    /** Writes value with an N-bit prefix (RFC 7541 §5.1); bits are the flag bits above the prefix. */
    public void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            out.writeByte(bits | value);
            return;
        }
        out.writeByte(bits | prefixMask);
        value -= prefixMask;
        while (value >= 0x80) {
            out.writeByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    /** Writes a string literal: 7-bit prefixed length (Huffman bit clear), then the bytes. */
    public void writeByteString(ByteString data) {
        writeInt(data.size(), 0x7f, 0);
        data.write(out, data.size());
    }

    public void insertIntoDynamicTable(Header entry) {
        int delta = entry.hpackSize;
        if (delta > maxDynamicTableByteCount) {
            // An entry larger than the whole table empties it and is not stored.
            Arrays.fill(dynamicTable, null);
            nextHeaderIndex = dynamicTable.length - 1;
            headerCount = 0;
            dynamicTableByteCount = 0;
            return;
        }
        evictToRecoverBytes(dynamicTableByteCount + delta - maxDynamicTableByteCount);
        if (headerCount + 1 > dynamicTable.length) {
            Header[] doubled = new Header[dynamicTable.length * 2];
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
            nextHeaderIndex = dynamicTable.length - 1;
            dynamicTable = doubled;
        }
        dynamicTable[nextHeaderIndex--] = entry;
        headerCount++;
        dynamicTableByteCount += delta;
    }

    /** Drops the oldest entries (at the end of the array) until bytesToRecover bytes are freed. */
    private void evictToRecoverBytes(int bytesToRecover) {
        if (bytesToRecover <= 0) return;
        int entriesToEvict = 0;
        for (int j = dynamicTable.length - 1; j > nextHeaderIndex && bytesToRecover > 0; j--) {
            bytesToRecover -= dynamicTable[j].hpackSize;
            dynamicTableByteCount -= dynamicTable[j].hpackSize;
            entriesToEvict++;
        }
        int kept = headerCount - entriesToEvict;
        System.arraycopy(dynamicTable, nextHeaderIndex + 1, dynamicTable, nextHeaderIndex + 1 + entriesToEvict, kept);
        Arrays.fill(dynamicTable, nextHeaderIndex + 1, nextHeaderIndex + 1 + entriesToEvict, null);
        nextHeaderIndex += entriesToEvict;
        headerCount = kept;
    }
}
