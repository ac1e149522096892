/*
 * Robolectric tests for subclassActivity, which lists the subjects of one class from the sbList
 * document under uniCollection/<uniId>/<className>. setUp seeds three numbered name/id pairs. The
 * tests check the rows, and that a row click starts yearActivity carrying the university, the
 * class and the chosen subject. They also check how the toolbar search filters the list and how an
 * empty query reloads it. A screen opened without a className must end with no items, no adapter
 * and no loading dialog showing.
 */
package com.lanbelio.cguniversityunsolvedpapers.subclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubclassActivityTest {

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        // sbno is 3 to match the three sbN_name/sbN_id pairs; the rows follow the numbering, so
        // row 1 (the second row) is Physics with id p1.
        FirebaseFirestore.getInstance().collection("uniCollection/u1/BSC1").document("sbList").set(Map.of("sbno", 3L,
                "sb1_name", "Maths", "sb1_id", "m1", "sb2_name", "Physics", "sb2_id", "p1", "sb3_name", "Mathematical Physics", "sb3_id", "m2"));
    }

    private static subclassActivity open(String className) {
        Intent intent = new Intent().putExtra("uniName", "Alpha University").putExtra("uniId", "u1");
        // Leaving the extra out when className is null exercises the screen's no-class path.
        if (className != null) intent.putExtra("className", className);
        subclassActivity screen = Robolectric.buildActivity(subclassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<String> rows(ListView list) {
        // Measures and lays the list out at 480x800 so it creates child views; reading children
        // rather than adapter views checks what is actually displayed, and all three rows fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.subClassName)).getText().toString());
        }
        return out;
    }

    /**
     * Sets the query on the toolbar's search action view without submitting it, then idles so any
     * reload posted to the looper finishes.
     */
    private static void search(subclassActivity screen, String text) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.search_bar).getActionView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheClassSubjectsAndARowOpensItsYears() {
        subclassActivity screen = open("BSC1");
        // The toolbar title is the class name from the extra.
        assertEquals("BSC1", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("Maths", "Physics", "Mathematical Physics"), rows(screen.listView));
        assertFalse(screen.loadingDialog.isShowing());

        // The second child is Physics, so the started intent must carry p1 as subClassId.
        screen.listView.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(yearActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alpha University", next.getStringExtra("uniName"));
        assertEquals("u1", next.getStringExtra("uniId"));
        assertEquals("BSC1", next.getStringExtra("className"));
        assertEquals("Physics", next.getStringExtra("subClassName"));
        assertEquals("p1", next.getStringExtra("subClassId"));
    }

    @Test
    public void searchCapitalisesTheNameAndAnEmptyQueryReloads() {
        subclassActivity screen = open("BSC1");
        // Mixed-case "mATH" still matches both names containing "Math" and drops Physics.
        search(screen, "mATH");
        assertEquals(List.of("Maths", "Mathematical Physics"), rows(screen.listView));
        // An empty query brings back all three rows in their original order.
        search(screen, "");
        assertEquals(List.of("Maths", "Physics", "Mathematical Physics"), rows(screen.listView));

        // Without a className the search finds nothing, no adapter is ever set, and the loading
        // dialog is not left open.
        subclassActivity noClass = open(null);
        search(noClass, "math");
        assertEquals(0, noClass.items.size());
        assertNull(noClass.listView.getAdapter());
        assertFalse(noClass.loadingDialog.isShowing());
    }
}
