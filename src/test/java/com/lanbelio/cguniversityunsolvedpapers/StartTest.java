/*
 * Drives the app from the splash screen to the main screen under Robolectric. It first seeds the
 * university list document. It then waits for the splash screen to start another activity,
 * launches that activity with the same intent, and reads the labels shown in its tab layout. The
 * texts helper walks a view tree depth-first, so a hidden view and everything under it are left
 * out of the collected labels.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Collects text in depth-first order. A view that is not VISIBLE returns at once, so its
     * descendants are never read, even the visible ones.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void splashOpensMainScreenWithUniversityTabs() throws Exception {
        // The document holds a count of 2 and one id/name pair per index. The tabs asserted below
        // are expected in index order: index 1 first, then index 2.
        Map<String, Object> list = new HashMap<>();
        list.put("unino", 2L);
        list.put("uni1_id", "u1");
        list.put("uni1_name", "Alpha University");
        list.put("uni2_id", "u2");
        list.put("uni2_name", "Beta University");
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(list);

        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 50 times with 100 ms sleeps, about five seconds in all, so a launch that
        // comes later than the first idle is still seen. If nothing is started, next stays null
        // and the following assertion fails with a NullPointerException.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so the main screen sees the same action and
        // extras.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Only the tab layout subtree is read, so the toolbar title and page text stay out of the
        // list.
        texts(main.homeFragment.tabLayout, shown);
        assertEquals(List.of("Alpha University", "Beta University"), shown);
        assertEquals("Home", main.toolbar.getTitle().toString());
    }
}
