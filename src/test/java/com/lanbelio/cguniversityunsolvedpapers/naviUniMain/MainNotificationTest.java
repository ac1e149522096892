/*
 * One Robolectric test seeds the notifications preferences with a string set, then checks how
 * MainNotification turns each entry into a two-line row and how its delete button clears both the
 * list and the stored set.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbelio.cguniversityunsolvedpapers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainNotificationTest {

    @Test
    public void listsSavedNotificationsAndDeleteClearsThem() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE);
        // Entries split on semicolons: the first part is the title, the second the body, and the
        // rest after the second semicolon becomes the next line. So "Fees;Pay by;Friday;late"
        // shows Fees over "Pay by\nFriday;late", while "broken entry", having no semicolon, is not
        // listed.
        prefs.edit().putStringSet("notification_list", Set.of("Exam;Results are out;10:00", "broken entry", "Fees;Pay by;Friday;late")).commit();

        MainNotification screen = Robolectric.buildActivity(MainNotification.class).setup().get();
        ListView list = screen.findViewById(R.id.notificationListView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + "|"
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
        }
        // A string set has no fixed order, so rows are sorted before comparing.
        shown.sort(null);
        assertEquals(List.of("Exam|Results are out\n10:00", "Fees|Pay by\nFriday;late"), shown);

        // Delete must empty the adapter, remove the preference key itself rather than store an
        // empty set, and toast.
        screen.findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(prefs.contains("notification_list"));
        assertEquals("All notifications deleted", ShadowToast.getTextOfLatestToast());
    }
}
