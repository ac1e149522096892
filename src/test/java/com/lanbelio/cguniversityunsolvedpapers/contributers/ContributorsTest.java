/*
 * Tests the contributors screen reached from the home card. It seeds one university and seventeen
 * users with distinct approved counts. It then opens the main screen, clicks the contributors card
 * on the pager's first page, and launches the activity that click started. The list must hold the
 * top fifteen users by approved count, in descending order. A row click must pass that user's
 * document id.
 */
package com.lanbelio.cguniversityunsolvedpapers.contributers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.publicProfile;

import contributorlist.ContributorItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContributorsTest {

    @Test
    public void homeCardOpensTopFifteenContributorsByApproved() {
        DocumentStore.get().clear();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("uniCollection").document("University").set(Map.of("unino", 1L, "uni1_id", "u1", "uni1_name", "Alpha"));
        for (int i = 1; i <= 17; i++) {
            // Stored out of order, so only the query's ordering puts them right.
            int approved = (i * 7) % 17 + 1;
            // The document id and the name both carry the approved count, so the order can be
            // checked by name.
            db.collection("users").document("uid" + approved).set(Map.of("name", "User " + approved, "approved", (long) approved,
                    "uploads", (long) approved + 2, "rejected", 1L));
        }
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The card is found in the view of the pager's first page.
        View page = main.homeFragment.viewPager.getChildAt(0);
        page.findViewById(R.id.homeCardContributors).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Contributors.class.getName(), next.getComponent().getClassName());

        Contributors screen = Robolectric.buildActivity(Contributors.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Our Top 15 Contributors", ((Toolbar) screen.findViewById(R.id.myToolbar)).getTitle().toString());
        assertFalse(screen.loadingDialog.isShowing());
        List<String> names = new ArrayList<>();
        for (Object item : screen.contributors) names.add(((ContributorItem) item).name);
        List<String> expected = new ArrayList<>();
        // With 17 users and a limit of fifteen, the expected counts run from 17 down to 3. The
        // users with 1 and 2 are dropped.
        for (int a = 17; a >= 3; a--) expected.add("User " + a);
        assertEquals(expected, names);

        // The first row holds the highest count.
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("User 17", ((TextView) first.findViewById(R.id.contributorName)).getText().toString());
        first.performClick();
        // userUId must be the document id of the clicked row's user.
        assertEquals("uid17", shadowOf(screen).getNextStartedActivity().getStringExtra("userUId"));
    }
}
