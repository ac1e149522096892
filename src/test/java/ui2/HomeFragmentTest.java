/*
 * Stores a university list document with a count in unino and numbered id and name keys, then
 * opens the main activity. Each university becomes a tab and a page of the home fragment's pager.
 * On any page, the papers card opens the class screen for that page's university, while the
 * syllabus, results and notifications cards only show a toast.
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
import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The pager keeps off-screen pages as children, so only the card on the visible page is
     * clicked. The looper is then idled so click work posted to it has run.
     */
    private static void tap(ViewGroup pager, int card) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) page.findViewById(card).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUniversityPageOpensItsClassesAndOtherCardsAreNotAvailable() {
        DocumentStore.get().clear();
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 2L,
                "uni1_id", "u1", "uni1_name", "Alpha University", "uni2_id", "u2", "uni2_name", "Beta University"));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = main.homeFragment;

        tap(home.viewPager, R.id.homeCardPapers);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(classActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alpha University", next.getStringExtra("uniName"));
        assertEquals("u1", next.getStringExtra("uniId"));

        // Clicking the second tab must move the pager to page 1.
        home.tabLayout.tabs.get(1).view.performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        for (int card : new int[] {R.id.homeCardSyllabus, R.id.homeCardResults, R.id.homeCardNotifications}) {
            // Clearing the toasts makes each assertion see only the toast from this card.
            ShadowToast.reset();
            tap(home.viewPager, card);
            assertEquals("This feature is not available for Beta University", ShadowToast.getTextOfLatestToast());
        }
        tap(home.viewPager, R.id.homeCardPapers);
        assertEquals("u2", shadowOf(main).getNextStartedActivity().getStringExtra("uniId"));

        // Calling the load listener directly with a null task must leave the two existing tabs
        // untouched.
        new UniversityLoadListener(home, 0).onComplete(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.tabLayout.tabs.size());
    }
}
