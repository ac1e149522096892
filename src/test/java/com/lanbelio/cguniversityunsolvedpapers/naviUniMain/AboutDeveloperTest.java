/*
 * Checks that the developer button starts an ACTION_SENDTO intent whose data is a mailto URI for
 * the fixed feedback address.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanbelio.cguniversityunsolvedpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDeveloperTest {

    @Test
    public void developerButtonOpensMailApp() {
        aboutDeveloper screen = Robolectric.buildActivity(aboutDeveloper.class).setup().get();
        screen.findViewById(R.id.btnDeveloper).performClick();
        // The intent is read from the shadow's record of started activities, so no mail app has to
        // exist for the test.
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@papers-app.example", mail.getDataString());
    }
}
