/*
 * Drives the year screen's upload dialog against in-memory Firebase. The tests cover cancelling,
 * picking a PDF through the activity-result flow, refusing a year that already exists, a failed
 * upload, and a successful upload. A successful upload writes an upRefList record, raises the
 * user's counters and adds an entry to the user's upload list. pick() and records() both depend on
 * idling the main looper, because the fake Firebase tasks finish there.
 */
package com.lanbelio.cguniversityunsolvedpapers.years;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.listeners.UploadCompleteListener;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import com.lanbelio.cguniversityunsolvedpapers.R;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class YearUploadTest {
    /**
     * A header and end marker of only a few bytes, so the size label rounds down to 0 KB.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads every upRefList document and joins nine of its fields with '|', giving one string per
     * record with the file url last, at index 8.
     */
    private static List<String> records() {
        List<String> out = new ArrayList<>();
        var task = FirebaseFirestore.getInstance().collection("upRefList").get();
        // The query task is only complete after the looper runs, and getResult would fail before
        // that.
        idle();
        for (QueryDocumentSnapshot d : task.getResult()) {
            List<String> values = new ArrayList<>();
            for (String k : new String[]{"uniName", "uniId", "clName", "sbName", "sbId", "yrName", "name", "fileSize", "url"}) values.add(d.getString(k));
            out.add(String.join("|", values));
        }
        return out;
    }

    /**
     * Writes the PDF to the cache directory, taps the pick button, and answers the captured pick
     * request with RESULT_OK and the file's uri. The label must then show the file name and its
     * size, which rounds to 0 KB for these bytes. The file is returned so a caller can delete it
     * before submitting.
     */
    private static File pick(yearActivity screen) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "year.pdf");
        Files.write(file.toPath(), PDF);
        screen.uploadDialog.findViewById(R.id.yearPickButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("year.pdf (0 KB)", screen.fileNameText.getText().toString());
        return file;
    }

    @Test
    public void uploadDialogStoresPaperRecordAndCountersAfterAFailedUpload() throws Exception {
        DocumentStore.get().clear();
        // Signs out before creating the account so that getUid returns the new user.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("yearupload@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getUid();
        // The user starts with pending 0 and uploads 5, so a successful upload should leave 1 and
        // 6.
        DocumentStore.get().set("users/" + uid, Map.of("name", "Ravi", "pending", 0L, "uploads", 5L), false);
        // The subject already lists 2019, which the duplicate check below relies on.
        DocumentStore.get().set("uniCollection/u1/BSC/phy", Map.of("yrno", 1L, "yr1_id", "2019"), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), yearActivity.class)
                .putExtra("uniName", "Alpha University").putExtra("uniId", "u1").putExtra("className", "BSC")
                .putExtra("subClassName", "Physics").putExtra("subClassId", "phy");
        yearActivity screen = Robolectric.buildActivity(yearActivity.class, intent).setup().get();
        idle();
        screen.findViewById(R.id.yearUploadButton).performClick();
        assertTrue(screen.uploadDialog.isShowing());
        screen.yearInput.setText("2021 (main)");
        // Cancel must hide the dialog and also clear the typed year.
        screen.uploadDialog.findViewById(R.id.yearCancelButton).performClick();
        assertFalse(screen.uploadDialog.isShowing());
        assertEquals("", screen.yearInput.getText().toString());

        screen.findViewById(R.id.yearUploadButton).performClick();
        // Deleting the picked file before submitting makes the upload fail, which drives the error
        // path.
        assertTrue(pick(screen).delete());
        screen.yearInput.setText("2019");
        screen.submitButton.performClick();
        // 2019 matches the existing year, so the input shows an error and nothing is uploaded.
        assertEquals("Year Already Exists ", screen.yearInput.getError().toString());
        screen.yearInput.setText("2021 (main)");
        screen.submitButton.performClick();
        idle();
        // A failed upload shows this toast, closes both dialogs and writes no record.
        assertEquals("error! writing document to server", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.uploadDialog.isShowing() || ShadowDialog.getLatestDialog().isShowing());
        assertTrue(records().isEmpty());

        screen.findViewById(R.id.yearUploadButton).performClick();
        pick(screen);
        screen.yearInput.setText("2021 (main)");
        screen.submitButton.performClick();
        idle();
        String[] record = records().get(0).split("\\|");
        // The lower-case year is stored as 2021 (MAIN), the uploader name is read from the user
        // document, and the size is kept as text.
        assertEquals("Alpha University|u1|BSC|Physics|phy|2021 (MAIN)|Ravi|0 KB", String.join("|", List.of(record).subList(0, 8)));
        // The stored url points to a copy whose bytes must equal the picked PDF.
        assertArrayEquals(PDF, Files.readAllBytes(new File(Uri.parse(record[8]).getPath()).toPath()));
        Map<String, Object> user = DocumentStore.get().read("users/" + uid);
        assertEquals(List.of(1L, 6L), List.of(user.get("pending"), user.get("uploads")));
        Map<?, ?> entry = (Map<?, ?>) ((List<?>) DocumentStore.get().read("users/" + uid + "/uploadsFileList/list").get("uploads")).get(0);
        // The upload file name joins university, class, subject and the upper-cased year with no
        // separators, then adds .pdf.
        assertEquals("Alpha UniversityBSCPhysics2021 (MAIN).pdf", entry.get("fileName"));
        assertEquals("File Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.uploadDialog.isShowing() || ShadowDialog.getLatestDialog().isShowing());
        // Joining the year input and the file label checks that both were emptied after success.
        assertEquals("", screen.yearInput.getText().toString() + screen.fileNameText.getText());
    }

    @Test
    public void anExistingYearInOtherCaseIsRefusedAndStepsThatCannotGoOnCloseTheDialog() throws Exception {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("yearnodoc@example.com", "secret1");
        // The stored year is already upper case, so " 2019 (main)" below, with a leading space and
        // lower-case letters, must still count as the same year.
        DocumentStore.get().set("uniCollection/u1/BSC/phy", Map.of("yrno", 1L, "yr1_id", "2019 (MAIN)"), false);
        // uniName is left out, so the screen starts with a null university name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), yearActivity.class)
                .putExtra("uniId", "u1").putExtra("className", "BSC").putExtra("subClassName", "Physics").putExtra("subClassId", "phy");
        yearActivity screen = Robolectric.buildActivity(yearActivity.class, intent).setup().get();
        idle();
        screen.findViewById(R.id.yearUploadButton).performClick();
        pick(screen);
        screen.yearInput.setText(" 2019 (main)");
        screen.submitButton.performClick();
        assertEquals("Year Already Exists ", screen.yearInput.getError().toString());

        screen.yearInput.setText("2021");
        // With the university name missing, submitting a new year only closes the progress dialog
        // and starts no upload.
        screen.submitButton.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Setting the name lets submit go further, but this user has no user document, so the step
        // ends with the generic toast and no record.
        screen.uniName = "Alpha University";
        screen.submitButton.performClick();
        idle();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(records().isEmpty());

        ProgressDialog dialog = ProgressDialog.show(screen, "", "");
        // Calls the upload listener directly with a failed task; it must dismiss the progress
        // dialog it was handed.
        new UploadCompleteListener(screen, Uri.EMPTY, "2021", "now", "0 KB", dialog, 0).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(dialog.isShowing());
    }
}
