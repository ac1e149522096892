/*
 * Tests registration: a full success, the order of the form checks, an address already in use, a
 * failed user write, and the link to login. setUp clears the DocumentStore, signs out and builds a
 * new screen. register fills all four fields, clicks sign up and drains the looper, so account
 * creation and the user document write are both handled. error turns a field's error into a
 * string, or null when the field has none.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import app.listeners.TaskCompleteListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private signUpActivity screen;

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        screen = Robolectric.buildActivity(signUpActivity.class).setup().get();
    }

    private void register(String name, String email, String password, String confirm) {
        screen.nameInput.setText(name);
        screen.emailInput.setText(email);
        screen.passwordInput.setText(password);
        screen.confirmInput.setText(confirm);
        screen.findViewById(com.lanbelio.cguniversityunsolvedpapers.R.id.signUpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the field has no error, so the checks that expect no error can use
     * assertNull directly.
     */
    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void registerCreatesAccountSavesUserAndOpensMainScreen() {
        // The name is padded with spaces, and the stored name is expected trimmed.
        register(" Asha ", "asha.signup@example.com", "secret1", "secret1");
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("asha.signup@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The user document is keyed by the new uid. The returned task completes only after the
        // looper is drained on the next line.
        Task<DocumentSnapshot> doc = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha", doc.getResult().getString("name"));
        assertEquals("asha.signup@example.com", doc.getResult().getString("email"));
        assertEquals("You have Successfully Registered", ShadowToast.getTextOfLatestToast());
        assertEquals(MainNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void formChecksStopAtTheFirstFailureInOrder() {
        // A one-space name counts as empty and stops the checks, so the email field is left
        // without an error.
        register(" ", "", "", "");
        assertEquals("Enter Your Name", error(screen.nameInput));
        assertNull(error(screen.emailInput));
        register("Ravi", "", "", "");
        assertEquals("Error! Enter Email", error(screen.emailInput));
        // "bad" gets past the empty-email check. The password checks come before the email format
        // check, so the empty password is what gets reported here.
        register("Ravi", "bad", "", "");
        assertEquals("Error! Enter Password", error(screen.passwordInput));
        // Clears the earlier error, so the value read next comes only from the next click.
        screen.passwordInput.setError(null);
        // Five characters is one under the six-character minimum. No toast appears yet, because
        // the email format check comes later.
        register("Ravi", "bad", "12345", "");
        assertEquals("Error! Password must be at least 6 digit or greater", error(screen.passwordInput));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Both passwords have the right length, and "ravi@bad" is then refused by the format
        // check, reported through a toast.
        register("Ravi", "ravi@bad", "123456", "123456");
        assertEquals("Error! Enter Valid Email", ShadowToast.getTextOfLatestToast());
        // The mismatched confirmation is the last check and is shown on the confirm field. Across
        // all these clicks no account is created, the bar stays GONE and nothing is started.
        register("Ravi", "ravi.form@example.com", "123456", "654321");
        assertEquals("Error! Password Does Not Match", error(screen.confirmInput));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emailInUseOrAFailedUserWriteShowsTheMessageAndStays() {
        // Registers the address first, so the registration below runs into the email-in-use error.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken.signup@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        register("Ravi", "taken.signup@example.com", "other12", "other12");
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Calls the completion listener directly with a failed task, which covers a failed user
        // document write without needing a failing store. The second argument is passed as given.
        // The exception message becomes the toast, and the screen neither starts anything nor
        // finishes.
        new TaskCompleteListener(screen, 6).onComplete(Tasks.forException(new Exception("PERMISSION_DENIED")));
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void haveAccountOpensLogin() {
        // The login link starts the login screen and finishes this one.
        screen.findViewById(com.lanbelio.cguniversityunsolvedpapers.R.id.signUpLoginText).performClick();
        assertEquals(loginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
