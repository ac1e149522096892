/*
 * Binary search over the first `size` elements of an ascending sorted int or long array. On a hit
 * it returns the index of the match. On a miss it returns `~insertionPoint`, which is always
 * negative. Example: [1, 3, 5] with size 3 and value 4 returns ~2 = -3.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtilsKt {

    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final int binarySearch(int[] array, int size, int value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int left = 0;
        int right = size - 1;
        while (left <= right) {
            // The unsigned shift halves the sum correctly even when `left + right` overflows int.
            int mid = (left + right) >>> 1;
            int current = array[mid];
            if (current < value) {
                left = mid + 1;
            } else if (current > value) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        // `size` 0 skips the loop and returns ~0 = -1. Callers recover the insertion point as
        // `~result`.
        return ~left;
    }

    public static final int binarySearch(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int left = 0;
        int right = size - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            long current = array[mid];
            if (current < value) {
                left = mid + 1;
            } else if (current > value) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        return ~left;
    }
}
