/*
 * Tests the WorkUtilsKt helpers: a non-null check whose error names the calling method and
 * parameter, and mappings from int codes to finished flags, state names, network type names and
 * signs.
 */
package work;

import static org.junit.Assert.*;

import org.junit.Test;

public class WorkUtilsKtTest {

    @Test
    public void checkParameterNotNullNamesTheCaller() {
        WorkUtilsKt.checkParameterNotNull(1, "id");
        try {
            // 0 is taken as the null value, and the message must name this test method as the
            // caller.
            WorkUtilsKt.checkParameterNotNull(0, "id");
            throw new AssertionError("no error");
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: method work.WorkUtilsKtTest"
                    + ".checkParameterNotNullNamesTheCaller, parameter id", e.getMessage());
        }
    }

    @Test
    public void workStatesAndNetworkTypes() {
        assertTrue(WorkUtilsKt.isFinished(6));
        assertFalse(WorkUtilsKt.isFinished(2));
        assertEquals("CANCELLED", WorkUtilsKt.stateName(6));
        // A code with no state gives the text "null", not an exception.
        assertEquals("null", WorkUtilsKt.stateName(9));
        assertEquals("UNMETERED", WorkUtilsKt.networkTypeName(3));
        assertEquals(-1, WorkUtilsKt.toSign(2));
        try {
            // 3 has no sign, so toSign throws NullPointerException.
            WorkUtilsKt.toSign(3);
            throw new AssertionError("no error");
        } catch (NullPointerException expected) {
        }
    }
}
