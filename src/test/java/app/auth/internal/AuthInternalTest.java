/*
 * Robolectric tests for three auth helpers: per-user session preferences, the tracker that stops
 * and restarts token refresh as the app leaves and returns to the foreground, and a parcelable
 * pair of string lists.
 */
package app.auth.internal;

import static org.junit.Assert.*;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthInternalTest {

    @Test
    public void sessionPrefsArePerUserAndClear() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences u1 = SessionPrefs.getSessionPrefs(app, "u1");
        u1.edit().putString("session", "s1").putLong("at", 5L).commit();
        SessionPrefs.getSessionPrefs(app, "u2").edit().putString("session", "s2").commit();
        // The store is a plain SharedPreferences file whose name ends in the user id, so u1 and u2
        // never share keys.
        assertEquals("s1", app.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.u1", 0)
                .getString("session", null));
        SessionPrefs.clearSessionPrefs(u1);
        // Clearing u1 empties only its own file, and u2's value still reads back.
        assertTrue(SessionPrefs.getSessionPrefs(app, "u1").getAll().isEmpty());
        assertEquals("s2", SessionPrefs.getSessionPrefs(app, "u2").getString("session", null));
    }

    @Test
    public void trackerCancelsRefreshInBackgroundAndReschedulesOnReturn() {
        BackgroundTracker tracker = new BackgroundTracker(FirebaseApp.getInstance());
        RefreshScheduler scheduler = tracker.scheduler;
        BackgroundDetector detector = BackgroundDetector.getInstance();
        // The detector is resumed first so that the trim below counts as a move to the background.
        detector.onActivityResumed(null);
        // activeCount 1 makes the return to the foreground reschedule the task; the last part of
        // the test shows that with 0 it is not rescheduled.
        tracker.activeCount = 1;
        scheduler.schedule();
        // TRIM_MEMORY_UI_HIDDEN tells the detector that the UI went away, and the tracker then
        // removes the pending refresh from the handler.
        detector.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(tracker.inBackground);
        assertFalse(scheduler.handler.hasCallbacks(scheduler.refreshTask));
        detector.onActivityResumed(null);
        assertFalse(tracker.inBackground);
        assertTrue(scheduler.handler.hasCallbacks(scheduler.refreshTask));
        tracker.activeCount = 0;
        detector.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        detector.onActivityResumed(null);
        assertFalse(scheduler.handler.hasCallbacks(scheduler.refreshTask));
    }

    @Test
    public void listsSurviveParcel() {
        // A null second list comes back as an empty list, not as null.
        ParcelableLists lists = new ParcelableLists(new ArrayList<>(Arrays.asList("a", "b")), null);
        Parcel parcel = Parcel.obtain();
        lists.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableLists back = ParcelableLists.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("a", "b"), back.firstList);
        assertTrue(back.secondList.isEmpty());
    }
}
