/*
 * Checks that VersionInfo builds its name from its numbers, and that a parcel round trip keeps
 * that name and all four constructor values.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    @Test
    public void versionSurvivesParcel() {
        assertEquals("afma-sdk-a-v12451000.12451000.0", VersionInfo.createDefault().versionName);
        VersionInfo info = new VersionInfo(243, 200, false, true);
        // The parcel is rewound to 0 before reading, because writing leaves the position at the
        // end.
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VersionInfo back = VersionInfo.CREATOR.createFromParcel(parcel);
        assertEquals("afma-sdk-a-v243.200.1", back.versionName);
        assertEquals(243, back.versionCode);
        assertEquals(200, back.minVersionCode);
        assertFalse(back.testMode);
        assertTrue(back.secure);
    }
}
