/*
 * Checks that binarySearch looks only at the first size elements of int and long arrays, returns
 * -(insertion point)-1 for a missing key, and throws on a null array.
 */
package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayUtilsKtTest {

    @Test
    public void binarySearchLooksOnlyAtTheFirstSizeElements() {
        int[] ints = {1, 3, 7, 9, 11, 0};
        assertEquals(2, ArrayUtilsKt.binarySearch(ints, 4, 7));
        // 5 is missing and would go at index 2, so the result is -2-1 = -3.
        assertEquals(-3, ArrayUtilsKt.binarySearch(ints, 4, 5));
        // 11 is at index 4, outside size 4, so it counts as missing: -4-1 = -5.
        assertEquals(-5, ArrayUtilsKt.binarySearch(ints, 4, 11));
        // With size 0 every key gives -0-1 = -1.
        assertEquals(-1, ArrayUtilsKt.binarySearch(ints, 0, 1));
        long[] longs = {-5L, 10_000_000_000L, 2L};
        assertEquals(1, ArrayUtilsKt.binarySearch(longs, 2, 10_000_000_000L));
        assertEquals(-2, ArrayUtilsKt.binarySearch(longs, 2, 2L));
        try {
            ArrayUtilsKt.binarySearch((int[]) null, 0, 1);
            throw new AssertionError("null array accepted");
        } catch (NullPointerException expected) {
        }
    }
}
