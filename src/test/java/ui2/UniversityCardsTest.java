/*
 * Robolectric test that seeds the Firestore document store with two universities, starts the main
 * activity and taps the home cards to check which Intents they launch. The tap helper clicks a
 * card on the visible pager page and returns the next Intent Robolectric recorded as started. The
 * order of checks matters: the first tab's university (Durg) is checked first, then clicking the
 * second tab switches the same card ids to the second university.
 */
package ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.syllabus.DurgUniversitySyllabus;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.ravishankar.RaviNotificationHome;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniversityCardsTest {

    /**
     * Clicks the card only on pager children that are VISIBLE, because the pager can keep other
     * pages as children. It then takes the next unconsumed started Intent from Robolectric's
     * record, which is null if the click started nothing.
     */
    private static Intent tap(MainNewActivity main, int card) {
        ViewGroup pager = main.homeFragment.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) page.findViewById(card).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void durgAndRavishankarCardsOpenSyllabusResultsAndNotices() {
        // Empties the shared store first so that documents left by other tests cannot change what
        // the activity reads.
        DocumentStore.get().clear();
        // unino gives the count of universities, with one id and name pair per index; the later
        // tab clicks show tab 0 as Durg and tab 1 as PRSU.
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 2L,
                "uni1_id", "hd2O0OY1zvtU4VAQQ0aM", "uni1_name", "Durg", "uni2_id", "DC9mOtYOlePG6A8e9rZl", "uni2_name", "PRSU"));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Runs the work posted to the main looper, so the pages and cards exist before any tap.
        shadowOf(Looper.getMainLooper()).idle();

        Intent syllabus = tap(main, R.id.homeCardSyllabus);
        assertEquals(DurgUniversitySyllabus.class.getName(), syllabus.getComponent().getClassName());
        assertEquals("DURG UNIVERSITY", syllabus.getStringExtra("uniName"));
        Intent result = tap(main, R.id.homeCardResults);
        assertEquals(DurgWebScript.class.getName(), result.getComponent().getClassName());
        assertEquals("https://durg.ucanapply.com/result-details", result.getStringExtra("pageUrl"));
        Intent notices = tap(main, R.id.homeCardNotifications);
        assertEquals("https://www.durguniversity.ac.in/index.php/Home/Noticelist", notices.getStringExtra("pageUrl"));

        // Selecting tab 1 changes which page is visible, so the taps below reach the second
        // university's cards.
        main.homeFragment.tabLayout.tabs.get(1).view.performClick();
        assertEquals("PT. RAVISHANKAR SHUKLA UNIVERSITY RAIPUR", tap(main, R.id.homeCardSyllabus).getStringExtra("uniName"));
        // For this university the results card opens Chrome by package rather than an in-app
        // activity class.
        assertEquals("com.android.chrome", tap(main, R.id.homeCardResults).getPackage());
        assertEquals(RaviNotificationHome.class.getName(), tap(main, R.id.homeCardNotifications).getComponent().getClassName());
    }
}
