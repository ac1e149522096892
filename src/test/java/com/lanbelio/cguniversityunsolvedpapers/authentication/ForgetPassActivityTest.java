/*
 * Tests the password reset screen. Each test starts signed out with a new screen. send types an
 * email, clicks the send button and drains the looper, and the test then reads the field error or
 * the latest toast.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {
    /**
     * Rebuilt in setUp for every test, so field errors from one test never carry into the next.
     */
    private forgetPassActivity screen;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        screen = Robolectric.buildActivity(forgetPassActivity.class).setup().get();
    }

    private void send(String email) {
        screen.emailInput.setText(email);
        screen.findViewById(R.id.forgetSendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetRequestForKnownEmailIsSent() {
        // The account is created and then signed out, so the reset is requested while nobody is
        // signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("lata.reset@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        send("lata.reset@example.com");
        assertEquals("Password generator link has been sent to your Email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyEmailAndUnknownEmailAreReported() {
        // An empty address only sets a field error and never reaches the service, so no toast
        // exists yet.
        send("");
        assertEquals("Please Enter Your Email ", screen.emailInput.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The same screen is reused. The unknown address reaches the service, and its error text
        // comes back as a toast.
        send("nobody.reset@example.com");
        assertEquals("There is no user record corresponding to this identifier. The user may have been deleted.", ShadowToast.getTextOfLatestToast());
    }
}
