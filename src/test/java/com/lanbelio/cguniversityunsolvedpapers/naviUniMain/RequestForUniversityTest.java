/*
 * Robolectric test for requestForUniversity, which sends a university name together with a picked
 * PDF to the "RequestUniversity" collection. When signed out, a submit shows a toast and starts
 * signUpActivity, and both the cancel button and the toolbar home item finish the screen. When
 * signed in, the test checks the name error, then the missing-file toast. After a pick, it expects
 * one stored document whose url leads to a copy of the file inside a "ReQUniSyllabus" folder.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RequestForUniversityTest {
    /**
     * Fifteen bytes, so the size reads "0 KB" both in the status text and in the stored fileSize;
     * the same bytes are compared with the stored copy.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes();

    /**
     * Idles before the query as well as after it, so a pending write from the last submit lands
     * before the collection is read.
     */
    private static QuerySnapshot requests() {
        shadowOf(Looper.getMainLooper()).idle();
        var task = FirebaseFirestore.getInstance().collection("RequestUniversity").get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static requestForUniversity open() {
        return Robolectric.buildActivity(requestForUniversity.class).setup().get();
    }

    /**
     * Writes the PDF to the cache folder, clicks the pick button, and answers the picker intent
     * the screen started with RESULT_OK and the file's uri; the status line must then show the
     * name and size.
     */
    private static void pick(requestForUniversity screen) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "syllabus.pdf");
        Files.write(file.toPath(), PDF);
        screen.findViewById(R.id.pickFileBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("syllabus.pdf (0 KB)", screen.statusView.getText().toString());
    }

    @Test
    public void signedOutIsSentToSignUpThenPicksSyllabusAndSendsRequest() throws Exception {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        requestForUniversity screen = open();
        screen.nameInput.setText("Delta University");
        pick(screen);
        screen.submitButton.performClick();
        // A signed-out submit stops at the login toast and opens sign-up even though the name and
        // file are filled in.
        assertEquals("Login Requard", ShadowToast.getTextOfLatestToast());
        assertEquals(signUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.cancelButton.performClick();
        assertTrue(screen.isFinishing());

        // From here on a user is signed in, and its email is expected in the stored request.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("requni@example.com", "secret1");
        screen = open();
        // The action bar home item must finish the screen just as cancel does.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());

        screen = open();
        // An empty name is rejected before the file check, so the error lands on the name field.
        screen.submitButton.performClick();
        assertEquals("Please Enter University Name", screen.nameInput.getError().toString());
        screen.nameInput.setText("Delta University");
        screen.submitButton.performClick();
        assertEquals("Please select a file", ShadowToast.getTextOfLatestToast());
        pick(screen);
        screen.submitButton.performClick();
        QuerySnapshot all = requests();
        assertEquals(1, all.size());
        var request = all.iterator().next();
        assertEquals("Delta University|requni@example.com|0 KB",
                String.join("|", request.getString("uniName"), request.getString("email"), request.getString("fileSize")));
        // The url is a file uri here, so its path locates the stored copy; its parent folder and
        // bytes are then checked.
        File stored = new File(Uri.parse(request.getString("url")).getPath());
        assertEquals("ReQUniSyllabus", stored.getParentFile().getName());
        assertArrayEquals(PDF, Files.readAllBytes(stored.toPath()));
        assertEquals("Your Request has been sent Successfully To Admin ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
