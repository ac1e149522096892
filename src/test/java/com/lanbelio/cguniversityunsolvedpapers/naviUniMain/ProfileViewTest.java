/*
 * Robolectric tests for the profile screen cover loading the user's document into fields and year
 * chips, saving each edit back, and what happens when no document exists. They also cover the
 * pick, crop and upload flow for avatar and cover, and the counters that open filtered upload
 * lists. setUp clears the store and signs in a fresh account whose uid keys users/<uid>. user()
 * writes that document, stored() reads it back, and open() builds the screen and drains the
 * looper. pickAndCrop answers the picker with a file, runs the uCrop screen and feeds its result
 * back. waitFor polls for images that load off the main thread.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.UserUploads.UploadedFileList;
import com.lanbelio.cguniversityunsolvedpapers.contributers.Contributors;
import com.yalantis.ucrop.UCropActivity;

import contributorlist.ContributorItem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {
    /**
     * The static counter gives each test its own address, profile1, profile2 and so on, so no two
     * tests sign up with the same email.
     */
    private static int accounts;
    private String uid;

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("profile" + (++accounts) + "@example.com", "secret1");
        // The uid keys both the user document path and the uploaded and cached avatar file names.
        uid = FirebaseAuth.getInstance().getUid();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void user(Object... kv) {
        Map<String, Object> doc = new HashMap<>();
        // Arguments alternate key and value, so the array must have an even length with a String
        // at each even index.
        for (int i = 0; i < kv.length; i += 2) doc.put((String) kv[i], kv[i + 1]);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        idle();
    }

    private Map<String, Object> stored() {
        // Returns null when no document was written, as the missing-document test expects.
        return DocumentStore.get().read("users/" + uid);
    }

    private profileView open() {
        profileView screen = Robolectric.buildActivity(profileView.class).setup().get();
        idle();
        return screen;
    }

    @Test
    public void loadsUserDocumentAndYearChipStoresCourseThatLoadsAgain() {
        // course 3 selects the third chip; tapping First stores 1 with a toast, and a fresh screen
        // then shows First selected instead of Third.
        user("name", "Asha", "city", "Raipur", "collegeName", "NIT", "phone", "98765", "status", "Student", "course", 3L);
        profileView screen = open();
        assertEquals("Raipur", screen.cityView.getText().toString());
        assertEquals("NIT", screen.collegeView.getText().toString());
        assertEquals("Student", screen.statusView.getText().toString());
        assertEquals("Asha", screen.nameLayout.getEditText().getText().toString());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), screen.emailView.getText().toString());
        assertTrue(screen.chipThird.isSelected());
        // With every field filled the hint is gone, while in the next test, where only a name is
        // set, it shows.
        assertEquals(View.GONE, screen.hintView.getVisibility());

        screen.chipFirst.performClick();
        idle();
        assertEquals(1L, stored().get("course"));
        assertEquals("Course Updated to First Year", ShadowToast.getTextOfLatestToast());
        profileView again = open();
        assertTrue(again.chipFirst.isSelected());
        assertFalse(again.chipThird.isSelected());
    }

    @Test
    public void textFieldsAreShownAndSaveAsTheyChange() {
        user("name", "Asha");
        profileView screen = open();
        assertTrue(screen.nameLayout.isShown() && screen.bioLayout.isShown());
        assertEquals(View.VISIBLE, screen.hintView.getVisibility());
        // Each text change is written to the document at once, with its own toast; there is no
        // save step.
        screen.phoneLayout.getEditText().setText("12345");
        idle();
        assertEquals("12345", stored().get("phone"));
        assertEquals("Phone is updated", ShadowToast.getTextOfLatestToast());
        screen.bioLayout.getEditText().setText("Likes maths");
        idle();
        assertEquals("Likes maths", stored().get("bio"));
        screen.hintView.performClick();
        assertEquals(View.GONE, screen.hintView.getVisibility());
    }

    @Test
    public void missingDocumentFillsNothingAndWritesFail() {
        // With no document, fields stay empty and the hint is hidden. Chip and name writes fail
        // with their toasts, and stored() stays null, so a failed write never creates the
        // document.
        profileView screen = open();
        assertEquals("", screen.nameLayout.getEditText().getText().toString());
        assertEquals(View.GONE, screen.hintView.getVisibility());
        screen.chipSecond.performClick();
        idle();
        assertEquals("Unable to change course", ShadowToast.getTextOfLatestToast());
        screen.nameLayout.getEditText().setText("Asha");
        idle();
        assertEquals("Unable to update name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stored());
    }

    /** Taps view, answers the picker launcher with picked, runs the uCrop screen and hands its result back. */
    private void pickAndCrop(profileView screen, View view, File picked) {
        view.performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The first request for a result must be an image content pick.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Returning the file's URI as the picked data makes the screen launch uCrop for a result
        // next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Runs the real uCrop activity on that intent and passes its own result code and intent
        // back to the profile screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    /** Picasso and Glide decode on their own threads and post back with a delay. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 20 ms sleep plus 100 ms of looper time give about 2 s of wall time
        // and 10 s of looper time before the final assert.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8x8 PNG gives the picker and cropper a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void avatarIsCroppedUploadedStoredCachedAndSharedWithOtherScreens() throws Exception {
        user("name", "Asha", "approved", 2L);
        profileView screen = open();
        pickAndCrop(screen, screen.avatarView, image("face.png"));
        // The upload lands at storage/UserProfile/<uid>.png under the files directory, and that
        // file's URI becomes avatarUrl.
        File uploaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/UserProfile/" + uid + ".png");
        assertTrue(uploaded.isFile());
        assertEquals(Uri.fromFile(uploaded).toString(), stored().get("avatarUrl"));
        assertTrue(ShadowToast.showedToast("Your avatar is updated"));
        // A copy is also kept at profile/<uid>.png in the cache directory.
        File cached = new File(screen.getCacheDir(), "profile/" + uid + ".png");
        assertTrue(cached.isFile());
        profileView again = open();
        assertEquals(View.GONE, again.progressBar.getVisibility());
        waitFor(() -> again.avatarView.getDrawable() instanceof GlideDrawable);

        Contributors contributors = Robolectric.buildActivity(Contributors.class).setup().get();
        idle();
        // The contributors list picks up the same avatarUrl for its first item, and the main
        // drawer header below also loads a bitmap.
        assertEquals(stored().get("avatarUrl"), ((ContributorItem) contributors.contributors.get(0)).profileUrl);

        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ImageView header = main.navigationView.presenter.headerLayout.getChildAt(0).findViewById(com.lanbelio.cguniversityunsolvedpapers.R.id.profileImage);
        waitFor(() -> header.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void coverTapGoesThroughTheSameCropAndUpload() throws Exception {
        user("name", "Asha");
        profileView screen = open();
        // Tapping the cover runs the same crop and upload, also fills avatarUrl and shows the same
        // avatar toast.
        pickAndCrop(screen, screen.coverImage, image("cover.png"));
        assertNotNull(stored().get("avatarUrl"));
        assertTrue(ShadowToast.showedToast("Your avatar is updated"));
        profileView again = open();
        waitFor(() -> again.coverImage.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void avatarFailuresShowTheirMessages() throws Exception {
        profileView screen = open();
        screen.avatarView.performClick();
        ShadowActivity.IntentForResult backedOut = shadowOf(screen).getNextStartedActivityForResult();
        // Cancelling the picker launches no crop step.
        shadowOf(screen).receiveResult(backedOut.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());

        // A picked file that does not exist yields a toast naming that file.
        pickAndCrop(screen, screen.avatarView, new File(screen.getFilesDir(), "gone.png"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));

        // Without a user document the upload succeeds but the document write fails, giving Unable
        // to update avatar.
        pickAndCrop(screen, screen.avatarView, image("face.png"));
        assertEquals("Unable to update avatar", ShadowToast.getTextOfLatestToast());

        // The directory exists from the previous upload. Replacing it with a plain file makes the
        // next upload fail with Uploading failed.
        File dir = new File(screen.getFilesDir(), "storage/UserProfile");
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
        assertTrue(dir.createNewFile());
        pickAndCrop(screen, screen.avatarView, image("face.png"));
        assertEquals("Uploading failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadCountersOpenTheFilteredUploadLists() {
        user("name", "Asha");
        profileView screen = open();
        // Tapping status, address, phone and email opens the upload list titled All, Rejected,
        // Pending and Approved with keys u, r, p and a, in that order.
        View[] views = {screen.statusView, screen.addressView, screen.phoneView, screen.emailView};
        String[] titles = {"All Uploads", "Rejected File List", "Pending File List", "Approved File List"};
        String[] keys = {"u", "r", "p", "a"};
        for (int i = 0; i < 4; i++) {
            views[i].performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(UploadedFileList.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("prfChipUploadsIntent"));
            assertEquals(keys[i], next.getStringExtra("prfChipIntentKey"));
        }
    }
}
