/*
 * Seeds one subject document in the in-memory Firestore store, opens the year list screen with the
 * university, class and subject extras, and checks that the toolbar, the list rows and the loading
 * dialog match it. It then taps a row and checks the intent that the screen starts next.
 */
package com.lanbelio.cguniversityunsolvedpapers.years;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.pdfOpenerClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearActivityTest {

    /**
     * The document store is shared by every test in the run, so it is cleared first to keep
     * documents written by earlier tests out of the list.
     */
    @Before
    public void setUp() {
        DocumentStore.get().clear();
    }

    @Test
    public void listsTheSubjectYearsAndARowOpensThatPaper() {
        // The subject document gives its year count in yrno and its years under numbered keys
        // yr1_id and yr2_id, and the rows are expected in that key order.
        FirebaseFirestore.getInstance().collection("uniCollection/u1/BSC1").document("p1")
                .set(Map.of("yrno", 2L, "yr1_id", "2019", "yr2_id", "2020 (MAIN)"));
        Intent intent = new Intent().putExtra("uniName", "Alpha University").putExtra("uniId", "u1")
                .putExtra("className", "BSC1").putExtra("subClassName", "Physics").putExtra("subClassId", "p1");
        yearActivity screen = Robolectric.buildActivity(yearActivity.class, intent).setup().get();
        // The Firestore read completes through the main looper, so the looper is idled to let the
        // list fill before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Physics", ((Toolbar) screen.findViewById(R.id.yearToolbar)).getTitle().toString());
        ListView list = screen.listView;
        // A ListView creates no child rows until it has been measured and laid out, and the 480 by
        // 800 area leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(List.of("2019", "2020 (MAIN)"), rows);
        // Once the years have arrived, the loading dialog must already be dismissed.
        assertFalse(screen.loadingDialog.isShowing());

        // Tapping the second row must forward all five incoming extras and add that row's text as
        // yearName.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(pdfOpenerClass.class.getName(), next.getComponent().getClassName());
        assertEquals("Alpha University", next.getStringExtra("uniName"));
        assertEquals("u1", next.getStringExtra("uniId"));
        assertEquals("BSC1", next.getStringExtra("className"));
        assertEquals("Physics", next.getStringExtra("subClassName"));
        assertEquals("p1", next.getStringExtra("subClassId"));
        assertEquals("2020 (MAIN)", next.getStringExtra("yearName"));
    }
}
