/*
 * Checks the home slider. Slides come from SliderImageList/sliders, and only those marked visible
 * and holding an action url are shown, each with one dot. The active dot follows the current page,
 * the pager advances every 3 seconds and wraps to the start, and tapping a page opens its url with
 * ACTION_VIEW. A missing document, or one with no qualifying slide, hides both the pager and the
 * dots. A further test checks the topic subscription log entries for signed-out and signed-in
 * users.
 */
package ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeSliderTest {

    /**
     * Each test starts with an empty store, no signed-in user and a university count of 0, so the
     * home fragment shows no university pages.
     */
    @Before
    public void setUp() {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 0L));
    }

    private static Map<String, Object> slide(String title, String url, Boolean visible) {
        Map<String, Object> slide = new HashMap<>();
        slide.put("title", title);
        slide.put("subtitle", "sub " + title);
        slide.put("imgUrl", "");
        slide.put("actionUrl", url);
        slide.put("visibility", visible);
        return slide;
    }

    /**
     * Passing null writes no slider document at all. Each call builds a new activity, which reads
     * whatever the store holds at that moment.
     */
    private static HomeFragment home(List<Map<String, Object>> slides) {
        if (slides != null) {
            FirebaseFirestore.getInstance().collection("SliderImageList").document("sliders").set(Map.of("sliders", slides));
        }
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.homeFragment;
    }

    /**
     * The pager also keeps neighbouring pages as children, so the first visible child counts as
     * the shown page; null if none is visible.
     */
    private static View shownPage(HomeFragment home) {
        for (int i = 0; i < home.sliderPager.getChildCount(); i++) {
            if (home.sliderPager.getChildAt(i).getVisibility() == View.VISIBLE) return home.sliderPager.getChildAt(i);
        }
        return null;
    }

    /**
     * Finds the dot whose drawable was made from active_dot; with more than one it keeps the last,
     * and it gives -1 when there is none.
     */
    private static int activeDot(HomeFragment home) {
        int active = -1;
        for (int i = 0; i < home.dotsLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) home.dotsLayout.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.active_dot) active = i;
        }
        return active;
    }

    @Test
    public void sliderShowsVisibleSlidesWithDotsAutoAdvancesAndOpensLinks() {
        // Hidden has visibility false and NoLink has no url, so only One and Two remain, giving
        // two pages and two dots.
        HomeFragment home = home(List.of(slide("One", "https://one.example/a", true), slide("Hidden", "https://h.example", false),
                slide("NoLink", null, true), slide("Two", "https://two.example/b", true)));
        assertEquals(View.VISIBLE, home.sliderPager.getVisibility());
        assertEquals(2, home.dotsLayout.getChildCount());
        assertEquals("One", ((TextView) shownPage(home).findViewById(R.id.slideTitle)).getText().toString());
        assertEquals(0, activeDot(home));

        // Advancing the clock by 3000 ms must move the slider from page 0 to page 1 and move the
        // active dot with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, home.sliderPager.getCurrentItem());
        assertEquals("Two", ((TextView) shownPage(home).findViewById(R.id.slideTitle)).getText().toString());
        assertEquals(1, activeDot(home));

        // Tapping the shown page opens that slide's own actionUrl.
        shownPage(home).performClick();
        Intent view = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://two.example/b", view.getDataString());

        // Another 3000 ms on the last page must wrap back to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, home.sliderPager.getCurrentItem());
        assertEquals(0, activeDot(home));
    }

    @Test
    public void sliderHidesWhenNothingToShow() {
        HomeFragment missing = home(null);
        assertEquals(View.GONE, missing.sliderPager.getVisibility());
        assertEquals(View.GONE, missing.dotsLayout.getVisibility());
        // When every slide is filtered out, the slider behaves as if the document were missing.
        HomeFragment allHidden = home(List.of(slide("Hidden", "https://h.example", false), slide("NoLink", null, true)));
        assertEquals(View.GONE, allHidden.sliderPager.getVisibility());
        assertEquals(View.GONE, allHidden.dotsLayout.getVisibility());
    }

    @Test
    public void subscribesToGeneralTopicAndToTheUserTopicWhenSignedIn() {
        // Signed out, the launch logs one general subscription and no user topic.
        home(null);
        assertEquals(1, ShadowLog.getLogsForTag("generalSubscribed").size());
        assertTrue(ShadowLog.getLogsForTag("userTopic").isEmpty());
        // Clearing the log makes the next counts cover only the second launch.
        ShadowLog.clear();
        // Creating the account leaves the user signed in, so this launch must subscribe to the
        // user's topic as well.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("topics.t4@example.com", "secret1");
        home(null);
        assertEquals(1, ShadowLog.getLogsForTag("generalSubscribed").size());
        assertEquals("userSubscribed", ShadowLog.getLogsForTag("userTopic").get(0).msg);
    }
}
