/*
 * Tests the class list for one university. setUp seeds a university document with a class count
 * and three class ids. open launches the screen with the university name, and the id when one is
 * given, then drains the looper. rows forces a measure and layout so the ListView creates its row
 * views, then reads each row's class name. search types into the toolbar's search view without
 * submitting.
 */
package com.lanbelio.cguniversityunsolvedpapers.classes;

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
import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        // clno gives how many clN_id keys are read. Indexes 1 to 3 are also the order the rows are
        // expected in.
        FirebaseFirestore.getInstance().collection("uniCollection").document("u1")
                .set(Map.of("clno", 3L, "cl1_id", "BSC1", "cl2_id", "BCA1", "cl3_id", "BSC2"));
    }

    private static classActivity open(String uniId) {
        Intent intent = new Intent().putExtra("uniName", "Alpha University");
        // Leaving the id out lets a test cover a screen that has no university to load.
        if (uniId != null) intent.putExtra("uniId", uniId);
        classActivity screen = Robolectric.buildActivity(classActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<String> rows(ListView list) {
        // A ListView creates children only during layout. Without these two calls getChildCount
        // would be 0. The 480 by 800 area gives the rows space to be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.className)).getText().toString());
        }
        return out;
    }

    private static void search(classActivity screen, String text) {
        // setQuery with submit false delivers only a text change to the query listener.
        Toolbar bar = screen.findViewById(R.id.myToolbar);
        ((SearchView) bar.getMenu().findItem(R.id.search_bar).getActionView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheUniversityClassesAndARowOpensItsSubjects() {
        classActivity screen = open("u1");
        assertEquals("Alpha University", ((Toolbar) screen.findViewById(R.id.myToolbar)).getTitle().toString());
        assertEquals(List.of("BSC1", "BCA1", "BSC2"), rows(screen.listView));
        assertFalse(screen.loadingDialog.isShowing());

        // Row 1 is BCA1. Its name must travel in the intent together with the university's name
        // and id.
        screen.listView.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(subclassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alpha University", next.getStringExtra("uniName"));
        assertEquals("u1", next.getStringExtra("uniId"));
        assertEquals("BCA1", next.getStringExtra("className"));
    }

    @Test
    public void searchUpperCasesThePrefixAndAnEmptyQueryReloads() {
        classActivity screen = open("u1");
        // Lower-case "bs" is upper-cased and matched as a prefix, so BSC1 and BSC2 remain and BCA1
        // is dropped.
        search(screen, "bs");
        assertEquals(List.of("BSC1", "BSC2"), rows(screen.listView));
        // An empty query reloads the full list of three.
        search(screen, "");
        assertEquals(List.of("BSC1", "BCA1", "BSC2"), rows(screen.listView));

        // Without an id nothing is loaded. A search still leaves no papers and no adapter.
        classActivity noId = open(null);
        search(noId, "bs");
        assertEquals(0, noId.papers.size());
        assertNull(noId.listView.getAdapter());
    }
}
