/*
 * Robolectric test of the complaint flow in pdfOpenerClass, run against the shared DocumentStore
 * and FirebaseAuth. A signed-out user is sent to sign-up, an empty reason is refused, and a valid
 * reason is stored in the Complain collection.
 */
package com.lanbelio.cguniversityunsolvedpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfComplaintTest {

    private static void idle() {
        // Runs every task queued on the main looper, so pending callbacks such as task results
        // complete before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static QuerySnapshot complaints() {
        // Reads the whole Complain collection; the result is only ready after idling.
        var task = FirebaseFirestore.getInstance().collection("Complain").get();
        idle();
        return task.getResult();
    }

    /** Opens a paper and its complaint dialog through the menu item. */
    private static pdfOpenerClass open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdfOpenerClass.class)
                .putExtra("uniName", "Alpha University").putExtra("uniId", "u1").putExtra("className", "BSC")
                .putExtra("subClassName", "Physics").putExtra("subClassId", "phy").putExtra("yearName", "2019");
        pdfOpenerClass screen = Robolectric.buildActivity(pdfOpenerClass.class, intent).setup().get();
        idle();
        // The options menu is inflated into a RoboMenu, and clicking its complaint item must show
        // optionsDialog.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.menu_complaint)).click();
        assertTrue(screen.optionsDialog.isShowing());
        return screen;
    }

    @Test
    public void complaintNeedsSignInAndAReasonThenIsStored() {
        // The store is empty and no user is signed in, so the first submit takes the signed-out
        // branch even though a reason is given.
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        pdfOpenerClass screen = open();
        screen.feedbackInput.getEditText().setText("Wrong paper");
        screen.feedbackSubmitButton.performClick();
        idle();
        assertEquals("Login or Signup Required!", ShadowToast.getTextOfLatestToast());
        assertEquals(signUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Creating the account also signs it in, so the next open gets as far as the reason check.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("complain@example.com", "secret1");
        screen = open();
        screen.feedbackSubmitButton.performClick();
        idle();
        assertEquals("Please enter the reason for your complaint.", screen.feedbackInput.getEditText().getError().toString());
        // The refused submit writes nothing.
        assertEquals(0, complaints().size());

        // Surrounding spaces are stripped, so the stored reason is "Wrong paper".
        screen.feedbackInput.getEditText().setText("  Wrong paper  ");
        screen.feedbackSubmitButton.performClick();
        idle();
        var c = complaints().iterator().next();
        // The document records the user's email and uid along with the university, class, subject
        // and year names taken from the intent.
        assertEquals("complain@example.com|" + FirebaseAuth.getInstance().getUid() + "|Alpha University|BSC|Physics|2019|Wrong paper",
                String.join("|", c.getString("Email"), c.getString("uid"), c.getString("University"),
                        c.getString("class"), c.getString("sbClass"), c.getString("year"), c.getString("reason")));
        assertEquals("your complaint has been sent successfully To Admin", ShadowToast.getTextOfLatestToast());
        // Success closes both dialogs and empties the input.
        assertFalse(screen.optionsDialog.isShowing() || screen.loadingDialog.isShowing());
        assertEquals("", screen.feedbackInput.getEditText().getText().toString());
    }
}
