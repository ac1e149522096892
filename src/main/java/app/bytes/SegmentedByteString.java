/*
 * Presents one byte sequence spread over several byte arrays without joining them. For segment s,
 * directory[s] holds the running end offset within the whole string, and directory[segments.length
 * + s] holds where that segment's bytes start in segments[s]. utf8, hex, toString and
 * toAsciiLowercase flatten the bytes through internalArray into a plain ByteString and delegate to
 * it. digest, hashCode, getByte, both rangeEquals methods and write walk the segments in place
 * with the same offset arithmetic.
 */
package app.bytes;

import app.bytes.internal.SegmentedByteStrings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString {
   // Internal representation // 

    public final transient byte[][] segments;

    /** Cumulative segment end offsets, followed by each segment's start position in its array. */
    public final transient int[] directory;

    /**
     * Keeps both arrays as given. Every method reads directory at s and at segments.length + s, so
     * directory needs at least twice segments.length entries. Its first half must not decrease, so
     * that each segment length comes out nonnegative.
     */
    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override public String utf8() {
        return new ByteString(internalArray()).utf8();
    }

    @Override public String hex() {
        return new ByteString(internalArray()).hex();
    }

    @Override public int size() {
        // The last running end offset is the total length. For example, segments of 3 and 5 bytes
        // starting at 2 and 0 give directory {3, 8, 2, 0}, so size is 8.
        return directory[segments.length - 1];
    }

    @Override public byte[] toByteArray() {
        return internalArray();
    }

    @Override public String toString() {
        return new ByteString(internalArray()).toString();
    }

    @Override public ByteString toAsciiLowercase() {
        return new ByteString(internalArray()).toAsciiLowercase();
    }

    /**
     * Feeds each segment's slice into the digest in order, so no flattened copy is made. An
     * unknown algorithm name makes getInstance throw NoSuchAlgorithmException.
     */
    @Override public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        int segmentOffset = 0;
        for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
            int segmentPos = directory[segments.length + s];
            int nextSegmentOffset = directory[s];
            // The slice length is the gap between running offsets: with {3, 8} the first update
            // covers 3 bytes and the second covers 5.
            messageDigest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset);
            segmentOffset = nextSegmentOffset;
        }
        byte[] digestBytes = messageDigest.digest();
        return new ByteString(digestBytes);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            // Sizes are compared first, so rangeEquals over size() bytes covers all of both
            // strings. rangeEquals asks other to compare itself one segment at a time, so any
            // ByteString holding the same bytes is equal whatever its layout.
            if (other.size() == size() && rangeEquals(size(), other)) {
                return true;
            }
        }
        return false;
    }

    @Override public int hashCode() {
        // Reuses the inherited cached value, where 0 means not yet computed. A string whose hash
        // really is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = 1;
            int segmentOffset = 0;
            for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
                int segmentPos = directory[segmentsLength + s];
                int nextSegmentOffset = directory[s];
                byte[] segment = segments[s];
                int segmentLimit = nextSegmentOffset - segmentOffset + segmentPos;
                for (int i = segmentPos; i < segmentLimit; i++) {
                    // Same scheme as a flat array, starting at 1: bytes {1, 2} give 1*31+1 = 32,
                    // then 32*31+2 = 994. Bytes enter as signed values.
                    result = result * 31 + segment[i];
                }
                segmentOffset = nextSegmentOffset;
            }
            this.hashCode = result;
        }
        return result;
    }

    @Override public byte getByte(int pos) {
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        int segment = SegmentedByteStrings.segmentIndex(this, pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        // With directory {3, 8, 2, 0}, pos 4 falls in segment 1, whose offset is 3 and whose start
        // is 0, so this reads segments[1][1].
        return segments[segment][(pos - segmentOffset) + segmentPos];
    }

    @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Error if [offset..offset+byteCount] extends past this segmented byte string's end
        // or past the end of the other array.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) return false;

        // Go segment-by-segment, checking for equality.
        for (int segmentIndex = SegmentedByteStrings.segmentIndex(this, offset), otherLimit = offset + byteCount;
                offset < otherLimit;
                segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            int segmentPos = directory[segments.length + segmentIndex];

            // Takes bytes up to whichever ends first, this segment or the range. For offset 1 and
            // byteCount 5 over {3, 8, 2, 0}, the first pass compares min(6, 3) - 1 = 2 bytes and
            // the second min(6, 8) - 3 = 3.
            int matchedCount = Math.min(otherLimit, segmentSize + segmentOffset) - offset;
            int thisOffset = offset - segmentOffset + segmentPos;
            if (!Util.arrayRangeEquals(
                    segments[segmentIndex], thisOffset, other, otherOffset, matchedCount)) {
                return false;
            }
            otherOffset += matchedCount;
            offset += matchedCount;
        }

        return true;
    }

    /** Compares the first {@code byteCount} bytes of this string with those of {@code other}. */
    @Override public boolean rangeEquals(int byteCount, ByteString other) {
        if (size() - byteCount < 0) return false;

        // Go segment-by-segment, checking for equality.
        for (int segmentIndex = SegmentedByteStrings.segmentIndex(this, 0), offset = 0, otherOffset = 0;
                offset < byteCount;
                segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            int segmentPos = directory[segments.length + segmentIndex];

            int matchedCount = Math.min(byteCount, segmentSize + segmentOffset) - offset;
            int thisOffset = offset - segmentOffset + segmentPos;
            // The argument order is flipped here: other's offset comes first, followed by this
            // segment's array and index. That lets other's own rangeEquals decide how to read its
            // bytes.
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], thisOffset, matchedCount)) {
                return false;
            }
            otherOffset += matchedCount;
            offset += matchedCount;
        }

        return true;
    }

    /**
     * Builds a fresh array of size() bytes. resultPos doubles as the running offset, so
     * directory[s] - resultPos is each segment's length.
     */
    @Override public byte[] internalArray() {
        byte[] result = new byte[size()];
        int resultPos = 0;
        int segmentLength;
        for (int s = 0, segmentsLength = segments.length; s < segmentsLength; resultPos += segmentLength, s++) {
            int segmentPos = directory[segments.length + s];
            int nextSegmentOffset = directory[s];
            segmentLength = nextSegmentOffset - resultPos;
            kotlin.collections.ArraysKt.copyInto(segments[s], result, resultPos, segmentPos, segmentPos + segmentLength);
        }
        return result;
    }

    /**
     * Appends the first byteCount bytes to buffer as new Segment objects built over this string's
     * own arrays, using the same per-segment arithmetic as rangeEquals.
     */
    @Override public void write(Buffer buffer, int byteCount) {
        int segmentIndex = SegmentedByteStrings.segmentIndex(this, 0);
        int segmentByteCount;
        for (int offset = 0; offset < byteCount; offset += segmentByteCount, segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentSize = directory[segmentIndex] - segmentOffset;
            int segmentPos = directory[segments.length + segmentIndex];
            segmentByteCount = Math.min(byteCount, segmentSize + segmentOffset) - offset;
            int segmentStart = offset - segmentOffset + segmentPos;
            byte[] arr = segments[segmentIndex];
            Segment segment = new Segment(arr, segmentStart, segmentStart + segmentByteCount, true, false);
            Segment currSegment = buffer.head;
            // An empty buffer gets the segment as a one-node circular list linked to itself.
            // Otherwise the segment is pushed after the tail, which is head.prev.
            if (currSegment == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = currSegment.prev;
                tail.push(segment);
            }
        }
        buffer.size += (long) byteCount;
    }

}
