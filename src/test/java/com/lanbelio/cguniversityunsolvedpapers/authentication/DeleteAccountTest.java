/*
 * Tests the account deletion screen with the right and the wrong password. deleteWith signs out,
 * creates a new signed-in account with a fixed password, types the given password, clicks delete
 * and drains the looper. It then checks that the progress dialog has closed, whichever way the
 * attempt ended. canSignIn tests afterwards whether the account still exists by trying a sign-in,
 * and it signs out again so no user is left signed in.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    /**
     * The account always uses secret1. The password argument is only what the user types, so any
     * other value takes the wrong-password branch.
     */
    private deleteAccount deleteWith(String email, String password) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        deleteAccount screen = Robolectric.buildActivity(deleteAccount.class).setup().get();
        screen.passwordLayout.getEditText().setText(password);
        screen.findViewById(R.id.deleteAccountButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one shown by the click. It must be dismissed on success and on
        // failure alike.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static boolean canSignIn(String email) {
        FirebaseAuth.getInstance().signOut();
        Task<?> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();
        // isSuccessful is read without waiting, so this check needs the sign-in task to be
        // complete by the time the call returns.
        return task.isSuccessful();
    }

    @Test
    public void rightPasswordDeletesAccountAndOpensMainScreen() {
        deleteAccount screen = deleteWith("neel.delete@example.com", "secret1");
        assertEquals("Account Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A fresh sign-in with the original password must fail, which shows the account was
        // removed and not only signed out.
        assertFalse(canSignIn("neel.delete@example.com"));
    }

    @Test
    public void wrongPasswordKeepsAccountAndShowsMessage() {
        deleteAccount screen = deleteWith("om.delete@example.com", "wrong99");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertEquals("om.delete@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // After a refused deletion, the same credentials still sign in.
        assertTrue(canSignIn("om.delete@example.com"));
    }
}
