/*
 * Robolectric tests for the publicProfile screen. Each test seeds a user document at users/<uid>,
 * builds the screen with that uid in the "userUId" extra, and lets the main looper run the queued
 * Firestore callbacks. It then checks the text views, progress bar, avatar and toast. The store is
 * emptied before every test so documents seeded by one test cannot satisfy another. The first test
 * also confirms that showing a profile leaves the stored document unchanged, and the second covers
 * absent fields and an absent document.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicProfileTest {

    /**
     * Runs before each test; without it a user document written by an earlier test could still be
     * read here.
     */
    @Before
    public void setUp() {
        DocumentStore.get().clear();
    }

    /**
     * Drains the tasks posted to the main looper, which is where the seeded write and the screen's
     * document read deliver their results; the views are filled only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the screen through create, start and resume with the uid in the "userUId" extra, then
     * idles so the profile load has finished before the caller asserts.
     */
    private static publicProfile open(String uid) {
        publicProfile screen = Robolectric.buildActivity(publicProfile.class,
                new Intent().putExtra("userUId", uid)).setup().get();
        idle();
        return screen;
    }

    /**
     * Idles after the write so the document has landed before any screen is opened to read it.
     */
    private static void user(String uid, Map<String, Object> doc) {
        FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        idle();
    }

    @Test
    public void showsTheProfileOfTheUserIdExtraWithoutWriting() throws Exception {
        // An 8x8 PNG saved in app storage gives the avatar URL a real local file, so the image
        // load can finish without any network.
        File avatar = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Copied into a HashMap because the Map.of result cannot be changed and avatarUrl is added
        // afterwards.
        Map<String, Object> doc = new HashMap<>(Map.of("name", "Ravi", "title", "Top uploader", "city", "Pune",
                "state", "Maharashtra", "collegeName", "COEP", "email", "ravi@example.com", "phone", "555",
                "address", "MG Road", "bio", "Engineer"));
        doc.put("avatarUrl", Uri.fromFile(avatar).toString());
        user("ravi", doc);
        publicProfile screen = open("ravi");
        assertEquals("Ravi", screen.nameView.getText().toString());
        assertEquals("Top uploader", screen.titleView.getText().toString());
        // The city view shows the city value followed by a comma and a space, so a one-word city
        // gains two trailing characters.
        assertEquals("Pune, ", screen.cityView.getText().toString());
        assertEquals("Maharashtra", screen.stateView.getText().toString());
        assertEquals("COEP", screen.schoolView.getText().toString());
        assertEquals("ravi@example.com", screen.emailView.getText().toString());
        assertEquals("555", screen.phoneView.getText().toString());
        assertEquals("MG Road", screen.addressView.getText().toString());
        assertEquals("Engineer", screen.bioView.getText().toString());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertTrue(screen.contentLayout.isShown());
        // The image is set asynchronously, so this polls up to 100 times, sleeping 20 ms and
        // advancing the looper by 100 ms each round, until a GlideDrawable appears; the assertion
        // after it fails if none ever does.
        for (int i = 0; i < 100 && !(screen.avatarView.getDrawable() instanceof GlideDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(screen.avatarView.getDrawable() instanceof GlideDrawable);
        // The stored document must still equal what was seeded, so opening the profile wrote
        // nothing back.
        assertEquals(doc, DocumentStore.get().read("users/ravi"));
    }

    @Test
    public void missingFieldsShowNotAvailableAndMissingDocumentFillsNothing() {
        // Only a name is seeded, so every other field has to fall back.
        user("mina", Map.of("name", "Mina"));
        publicProfile screen = open("mina");
        assertEquals("Mina", screen.nameView.getText().toString());
        // Absent text fields read "Not Available", while the city view is left empty instead.
        assertEquals("Not Available", screen.schoolView.getText().toString());
        assertEquals("Not Available", screen.bioView.getText().toString());
        assertEquals("", screen.cityView.getText().toString());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        // No document exists at users/nobody: the views keep empty text, the progress bar is still
        // hidden, and a toast reports that the profile is missing.
        publicProfile nobody = open("nobody");
        assertEquals("", nobody.nameView.getText().toString());
        assertEquals("", nobody.schoolView.getText().toString());
        assertEquals(View.GONE, nobody.progressBar.getVisibility());
        assertEquals("Profile not found", ShadowToast.getTextOfLatestToast());
    }
}
