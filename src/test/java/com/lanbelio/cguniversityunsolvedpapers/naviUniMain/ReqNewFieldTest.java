/*
 * Robolectric test for the reqNewField screen, which turns a field title, a college name and a
 * description into one document in the "requests" collection. The submit button is driven through
 * each check in order: sign-in first, then the three fields one at a time. The test asserts that
 * nothing is written while any check fails, then compares the stored values, the success toast,
 * the hidden progress bar and the finishing state.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReqNewFieldTest {

    /**
     * Fetches the whole requests collection and idles the main looper so the task has completed
     * before getResult is read.
     */
    private static QuerySnapshot requests() {
        var task = FirebaseFirestore.getInstance().collection("requests").get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static reqNewField open() {
        // The "universe" extra pre-fills the title field, as the first signed-in assertion shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), reqNewField.class).putExtra("universe", "Geology");
        return Robolectric.buildActivity(reqNewField.class, intent).setup().get();
    }

    @Test
    public void needsSignInAndEveryFieldThenStoresRequest() {
        // Starting with an empty store and no user makes the request count zero and sends the
        // first click into the sign-in check.
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        reqNewField screen = open();
        screen.submitButton.performClick();
        assertEquals("You must sign in", ShadowToast.getTextOfLatestToast());

        // The account created here is the signed-in user for the next screen; its email and uid
        // must both be stored with the request.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("newfield@example.com", "secret1");
        screen = open();
        assertEquals("Geology", screen.titleLayout.getEditText().getText().toString());
        // Each click below fixes one more field, so the errors surface one at a time in the order
        // title, college, details.
        screen.titleLayout.getEditText().setText("");
        screen.submitButton.performClick();
        assertEquals("Please enter field name", screen.titleLayout.getError().toString());
        screen.titleLayout.getEditText().setText("Geology");
        screen.submitButton.performClick();
        assertEquals("Please enter college name", screen.universityLayout.getError().toString());
        screen.universityLayout.getEditText().setText("Science College");
        screen.submitButton.performClick();
        assertEquals("Please write some details", screen.descriptionLayout.getError().toString());
        // Three rejected submits must leave the collection empty.
        assertEquals(0, requests().size());

        screen.descriptionLayout.getEditText().setText("Papers of M.Sc. Geology");
        screen.submitButton.performClick();
        // Only the first document is read; its five string fields are joined with "|" into one
        // comparison, and requestedAt is checked only for presence.
        var request = requests().iterator().next();
        assertEquals("Geology|Science College|Papers of M.Sc. Geology|newfield@example.com|" + FirebaseAuth.getInstance().getUid(),
                String.join("|", request.getString("field"), request.getString("collegeName"),
                        request.getString("description"), request.getString("email"), request.getString("uid")));
        assertNotNull(request.get("requestedAt"));
        assertEquals("Field Added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertTrue(screen.isFinishing());
    }
}
