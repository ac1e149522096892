// Stand-in for okio.internal's SegmentedByteString helpers.
package app.bytes.internal;

import app.bytes.SegmentedByteString;

/** okio.internal SegmentedByteString helpers. */
public final class SegmentedByteStrings {
    private SegmentedByteStrings() {}

    /** Index of the segment holding byte pos: binary search of pos + 1 in the cumulative end offsets. */
    public static int segmentIndex(SegmentedByteString s, int pos) {
        int[] directory = s.directory;
        int key = pos + 1;
        int left = 0;
        int right = s.segments.length - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            int value = directory[mid];
            if (value < key) left = mid + 1;
            else if (value > key) right = mid - 1;
            else return mid;
        }
        return left;
    }
}
