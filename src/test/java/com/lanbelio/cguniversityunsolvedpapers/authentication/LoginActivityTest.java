/*
 * Tests the login screen: email sign-in, a wrong password, the order of the form checks, the links
 * to sign-up and reset, and Google sign-in. setUp signs out and builds a fresh screen. login fills
 * both fields, clicks the button and drains the looper, so the sign-in result is handled before
 * any assertion. account creates a user with the fixed password and signs out, so the test starts
 * with nobody signed in. next gives the class name of the next started activity, or null when none
 * was started.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private loginActivity screen;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        screen = Robolectric.buildActivity(loginActivity.class).setup().get();
    }

    private void login(String email, String password) {
        screen.emailInput.setText(email);
        screen.passwordInput.setText(password);
        screen.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void account(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Each call consumes one recorded launch, so successive calls see successive launches.
     */
    private String next() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void emailLoginSignsInAndOpensMainScreen() {
        account("mira.login@example.com");
        // The address has spaces around it, and the signed-in email is asserted without them, so
        // the screen must trim the input.
        login(" mira.login@example.com ", "secret1");
        assertEquals("mira.login@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(" Login Successfully", ShadowToast.getTextOfLatestToast());
        // Success leaves the bar INVISIBLE, while the failure paths below leave it GONE, so each
        // case checks its own value.
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        assertEquals(MainNewActivity.class.getName(), next());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsItsMessage() {
        account("kiran.login@example.com");
        login("kiran.login@example.com", "wrong99");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next());
    }

    @Test
    public void formChecksStopAtTheFirstFailureInOrder() {
        // The empty email fails first and stops the checks, so the password field never gets an
        // error.
        login("", "");
        assertEquals("Error! Enter Email", screen.emailInput.getError().toString());
        assertNull(screen.passwordInput.getError());
        // A one-space password counts as empty, so it is trimmed before the check. The email "bad"
        // is not refused here, which shows the password checks run before the email format check.
        login("bad", " ");
        assertEquals("Error! Enter password", screen.passwordInput.getError().toString());
        // " 12345 " trims to five characters, one under the six-character minimum. Untrimmed it
        // would be seven characters and would pass.
        login("bad", " 12345 ");
        assertEquals("Error! Password must be at least 6 digit or greater", screen.passwordInput.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        login("a@b.c", "123456");
        assertEquals("Error! Enter Valid Email", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(next());
    }

    @Test
    public void signUpAndForgotButtonsOpenTheirScreens() {
        // Each link click records one launch, and the login screen is finishing afterwards.
        screen.findViewById(R.id.loginSignUpText).performClick();
        assertEquals(signUpActivity.class.getName(), next());
        screen.findViewById(R.id.loginForgotText).performClick();
        assertEquals(forgetPassActivity.class.getName(), next());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void googleSignInEndsWithSignInFailed() {
        screen.findViewById(R.id.loginGoogleButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must start the hub with this request code, or the returned result would not
        // match its handler.
        assertEquals(33212, request.requestCode);
        assertEquals(SignInHubActivity.class.getName(), request.intent.getComponent().getClassName());
        // The hub's own result code and data are passed back unchanged, so the screen handles
        // whatever the hub reports. Here that ends in the failure toast, with no user and the
        // screen still open.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(screen.isFinishing());
    }
}
