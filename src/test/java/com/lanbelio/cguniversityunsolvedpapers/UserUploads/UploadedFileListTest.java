/*
 * Checks the screen that lists the signed-in user's uploads, opened the same way the profile opens
 * it. Each test starts from a cleared DocumentStore and a newly created account, whose address
 * carries a rising counter. openFromProfile builds the profile, clicks one of its counter views,
 * and launches UploadedFileList with the intent that click started. The counter chosen decides the
 * toolbar title and which upload statuses stay in the list. shown gathers every TextView text
 * under the recycler, so tests can check which file names are rendered.
 */
package com.lanbelio.cguniversityunsolvedpapers.UserUploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadedFileListTest {
    /**
     * Static, so the number keeps growing across the tests in this class and each setUp uses an
     * address not used earlier in the run.
     */
    private static int accounts;

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        // Signing out first makes the account created on the next line the current user, whose uid
        // the tests read.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("uploads" + (++accounts) + "@example.com", "secret1");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ignores visibility, unlike a visibility-aware walk, so text in hidden rows is collected too.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens the list the way the profile does: a tap on one of its upload counters. */
    private UploadedFileList openFromProfile(int counter) {
        profileView profile = Robolectric.buildActivity(profileView.class).setup().get();
        // Drains the work queued during profile setup before the counter is clicked.
        idle();
        profile.findViewById(counter).performClick();
        // Returns null if the click started nothing. buildActivity would then receive a null
        // intent.
        Intent next = shadowOf(profile).getNextStartedActivity();
        UploadedFileList screen = Robolectric.buildActivity(UploadedFileList.class, next).setup().get();
        idle();
        return screen;
    }

    private static List<String> shown(UploadedFileList screen) {
        List<String> shown = new ArrayList<>();
        texts(screen.uploadsRecyclerView, shown);
        return shown;
    }

    @Test
    public void listsTheUsersUploadsFilteredByTheTappedCounter() {
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Map.of("name", "Asha"));
        // Writes two uploads, one with status "p" and one with status "a". The counters checked
        // below are expected to filter on these codes: both under the all counter, only p under
        // the pending counter, and only a under the approved counter.
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("uploadsFileList").document("list")
                .set(Map.of("uploads", List.of(
                        Map.of("fileName", "PRSUBScMaths2020.pdf", "status", "p", "createdAt", "01-02-2024 10:00:00", "fileSize", "120 KB"),
                        Map.of("fileName", "PRSUBScPhysics2021.pdf", "status", "a", "createdAt", "02-02-2024 11:00:00", "fileSize", "80 KB"))));
        // Lets the two writes complete before the profile and the list screen read them.
        idle();
        // statusView is the counter that gives the "All Uploads" title and keeps both entries.
        UploadedFileList screen = openFromProfile(R.id.statusView);
        assertEquals("All Uploads", ((Toolbar) screen.findViewById(R.id.uploadsToolbar)).getTitle().toString());
        assertEquals(2, screen.uploadsRecyclerView.getAdapter().getCount());
        assertTrue(shown(screen).toString(), shown(screen).contains("PRSUBScMaths2020.pdf") && shown(screen).contains("PRSUBScPhysics2021.pdf"));

        // addressView keeps neither of the two seeded statuses, so its list has no entries.
        assertEquals(0, openFromProfile(R.id.addressView).uploadsRecyclerView.getAdapter().getCount());
        // phoneView gives the "Pending File List" title and keeps only the status p file.
        // emailView below keeps only the status a file.
        UploadedFileList pending = openFromProfile(R.id.phoneView);
        assertEquals("Pending File List", ((Toolbar) pending.findViewById(R.id.uploadsToolbar)).getTitle().toString());
        assertEquals(1, pending.uploadsRecyclerView.getAdapter().getCount());
        assertTrue(shown(pending).contains("PRSUBScMaths2020.pdf"));
        UploadedFileList approved = openFromProfile(R.id.emailView);
        assertEquals(1, approved.uploadsRecyclerView.getAdapter().getCount());
        assertTrue(shown(approved).contains("PRSUBScPhysics2021.pdf"));
    }

    @Test
    public void noListDocumentOrNoUserShowsAnEmptyList() {
        // No list document was written for this account, so the screen must end with an empty
        // uploads list and no rows.
        UploadedFileList screen = openFromProfile(R.id.statusView);
        assertEquals(0, screen.uploads.size());
        assertEquals(0, screen.uploadsRecyclerView.getChildCount());

        // With nobody signed in, the screen is built directly with the extra the profile would
        // send. It must still render with no rows.
        FirebaseAuth.getInstance().signOut();
        UploadedFileList signedOut = Robolectric.buildActivity(UploadedFileList.class,
                new Intent().putExtra("prfChipUploadsIntent", "All Uploads")).setup().get();
        idle();
        assertEquals(0, signedOut.uploadsRecyclerView.getChildCount());
    }
}
