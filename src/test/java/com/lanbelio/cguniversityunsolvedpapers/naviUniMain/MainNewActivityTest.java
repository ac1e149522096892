/*
 * Robolectric tests drive the main activity's navigation drawer, header button, bottom navigation,
 * back handling and first-start disclaimer, checking which screen, action or toast each tap
 * produces for signed-out and signed-in users. setUp clears the document store, signs out and
 * seeds a university document, and start() builds the activity and drains the main looper so
 * posted work finishes first. drawer() opens the drawer through the toolbar's image button and
 * taps a row found by its visible text. It returns what was launched and keeps the intent in
 * started, so a test can build the next screen from it. Push messages go straight to the
 * notification service before the activity starts.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.lanbelio.cguniversityunsolvedpapers.NotificationService;
import com.lanbelio.cguniversityunsolvedpapers.PrivacyPolicyActivity;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.authentication.deleteAccount;
import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    private MainNewActivity main;
    private Intent started;

    @Before
    public void setUp() {
        // Clearing the store and signing out first keeps documents and sessions from earlier tests
        // out of each run.
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        // Seeds uniCollection/University with unino stored as a long 0 before any activity is
        // built.
        FirebaseFirestore.getInstance().collection("uniCollection").document("University").set(Map.of("unino", 0L));
    }

    private void start() {
        // setup() takes the activity through create, start and resume before idle runs whatever
        // those steps posted.
        main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // idle runs only tasks that are already due; delayed tasks wait for idleFor, which the
        // logout test relies on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given string. Buttons
        // are skipped so the header's Login button never matches in place of the drawer's Login
        // row.
        if (view instanceof TextView && !(view instanceof Button) && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean drawerOpen() {
        return DrawerLayout.isDrawerOpen(main.navigationView);
    }

    /** Opens the drawer with the toolbar's button and taps a row; returns the started screen. */
    private String drawer(String title) {
        // The toolbar's navigation icon is an ImageButton child; clicking it must open the drawer,
        // which the next line checks.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) main.toolbar.getChildAt(i).performClick();
        }
        assertTrue(drawerOpen());
        main.navigationView.getViewTreeObserver().dispatchOnPreDraw();
        find(main.navigationView, title).performClick();
        idle();
        // Every row tap must close the drawer again, including rows that start nothing and only
        // show a toast.
        assertFalse(drawerOpen());
        Intent next = started = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, the action for implicit intents such as
        // ACTION_SENDTO or ACTION_CHOOSER, and otherwise the target class name.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    private String header() {
        // Reads the label of the login button in the first header view, which reads Login when
        // signed out and Logout when signed in.
        return ((Button) main.navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.login)).getText().toString();
    }

    @Test
    public void drawerItemsWhenSignedOut() {
        start();
        Menu menu = main.navigationView.getMenu();
        // Signed out, only the login row is visible, and the logout and notifications rows are
        // hidden.
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_notifications).isVisible());

        assertEquals(Intent.ACTION_SENDTO, drawer("Contact us"));
        assertEquals(aboutDeveloper.class.getName(), drawer("About developer"));
        assertEquals(PrivacyPolicyActivity.class.getName(), drawer("Privacy policy"));
        // The drawer's Login row opens sign-up, while the header's login button further down opens
        // the login screen.
        assertEquals(signUpActivity.class.getName(), drawer("Login"));
        // Delete account, request university and request field start nothing when signed out and
        // only show a toast.
        assertNull(drawer("Delete account"));
        assertEquals("You don't have an Account,please login or create an account", ShadowToast.getTextOfLatestToast());
        assertNull(drawer("Request a university"));
        assertEquals("Login required, please login or create an account", ShadowToast.getTextOfLatestToast());
        // Resetting toasts makes the next check prove the field row shows its own toast rather
        // than the one left by the university row.
        ShadowToast.reset();
        assertNull(drawer("Request a new field"));
        assertEquals("Login required, please login or create an account", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, drawer("Share app"));

        assertEquals("Login", header());
        main.navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.login).performClick();
        assertEquals(loginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The search button opens the notification screen, and the floating action button opens
        // the bottom-sheet screen.
        main.searchButton.performClick();
        assertEquals(MainNotification.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.fab.performClick();
        assertEquals(MainBottomSheetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsWhenSignedInAndLogoutRefreshesAfterASecond() {
        // Creating the user signs them in before the activity is built, so the drawer starts in
        // the signed-in state.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("drawer.t4@example.com", "secret1");
        start();
        Menu menu = main.navigationView.getMenu();
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertTrue(menu.findItem(R.id.nav_notifications).isVisible());
        assertEquals("Logout", header());
        main.navigationView.presenter.headerLayout.getChildAt(0).findViewById(R.id.login).performClick();
        assertEquals(profileView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(deleteAccount.class.getName(), drawer("Delete account"));
        assertEquals(requestForUniversity.class.getName(), drawer("Request a university"));
        assertEquals(reqNewField.class.getName(), drawer("Request a new field"));
        // Builds the request-field screen from the exact intent the drawer sent and checks that
        // its title field starts empty.
        reqNewField field = Robolectric.buildActivity(reqNewField.class, started).setup().get();
        assertEquals("", field.titleLayout.getEditText().getText().toString());
        assertEquals(MainNotification.class.getName(), drawer("Notifications"));

        // The app has been up a while; the refresh must still wait a second after logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Logout starts nothing, signs out at once and toasts, but the header keeps saying Logout
        // until one more second of looper time passes. The five seconds idled before it show that
        // the delay counts from the tap, not from app start.
        assertNull(drawer("Logout"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Logout Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Logout", header());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Login", header());
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
    }

    /**
     * Builds a push bundle with the gcm.notification title and body keys and hands it directly to
     * a NotificationService instance, bypassing any real delivery.
     */
    private static void deliver(String title, String body) {
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", title);
        push.putString("gcm.notification.body", body);
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(push));
    }

    @Test
    public void arrivedMessagesAreListedUnderTheDrawersNotifications() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("notify.t12@example.com", "secret1");
        deliver("Exam", "Results are out");
        deliver("Fees", "Pay by Friday");
        start();
        assertEquals(MainNotification.class.getName(), drawer("Notifications"));
        MainNotification screen = Robolectric.buildActivity(MainNotification.class, started).setup().get();
        ListView list = screen.findViewById(R.id.notificationListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes title|first line of text2, since text2 holds the body followed by
            // further lines after a newline.
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + "|"
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText().toString().split("\n")[0]);
        }
        // Saved messages come back in no fixed order, so rows are sorted before comparing.
        rows.sort(null);
        assertEquals(List.of("Exam|Results are out", "Fees|Pay by Friday"), rows);
    }

    @Test
    public void logoutWhenAlreadySignedOutOnlyWarns() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("stale.t4@example.com", "secret1");
        start();
        // Signing out behind the activity's back leaves the logout row visible, so tapping it
        // reaches the already-signed-out branch.
        FirebaseAuth.getInstance().signOut();
        assertNull(drawer("Logout"));
        assertEquals("you are already logOut..please login again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() {
        start();
        main.drawerLayout.openDrawer(main.navigationView);
        // The first back press only closes the open drawer and keeps the activity. The second
        // press, with the drawer closed, finishes it.
        main.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesPagesAndFollowsThePager() {
        start();
        View bottom = main.findViewById(R.id.bottom_navigation);
        // Downloads moves the pager to page 1, showing the paper list's container and hiding the
        // home tabs; Home goes back to page 0.
        find(bottom, "Downloads").performClick();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(((View) main.paperFragment.listView.getParent()).isShown());
        assertFalse(main.homeFragment.tabLayout.isShown());
        find(bottom, "Home").performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.homeFragment.tabLayout.isShown());

        Menu items = ((com.google.android.material.bottomnavigation.BottomNavigationView) bottom).getMenu();
        // Changing the page directly must move the bottom menu's checked item along with it.
        main.viewPager.setCurrentItem(1);
        assertTrue(items.findItem(R.id.papers).isChecked());
        assertFalse(items.findItem(R.id.home).isChecked());
    }

    @Test
    public void disclaimerOnFirstStartOnly() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Disclaimer", shadowOf(dialog).getTitle().toString());
        // Whatever the positive button records outlives the activity, so a second start in the
        // same test shows no dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Resetting the recorded dialog means null after the second start proves no new dialog was
        // shown.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
