/*
 * Tests the upload sheet end to end. The user chooses a university, class and subject from
 * cascading dropdowns, picks a PDF, passes the year and typed-name checks, and the sheet writes an
 * upload record, the stored file and the user's counters. setUp clears the store, signs in a new
 * account, and seeds a user document plus one university with one class, one subject and one
 * existing year, so each dropdown has one real entry and "Other". choose drives a dropdown's item
 * listener through a separate ListView. pick writes a small PDF to the cache directory and returns
 * it through the picker result. records reads the upRefList collection and joins the requested
 * fields with "|" for each document.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import app.listeners.UploadCompleteListener;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainBottomSheetActivityTest {
    /**
     * Static, so each setUp creates an address not used earlier in the run.
     */
    private static int accounts;
    /**
     * Fifteen bytes. After upload they are compared with the stored file's bytes.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes();
    private String uid;

    @Before
    public void setUp() {
        DocumentStore.get().clear();
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sheet" + (++accounts) + "@example.com", "secret1");
        uid = FirebaseAuth.getInstance().getUid();
        // pending and uploads start at 2 and 3, so a successful upload shows up as 3 and 4.
        put("users/" + uid, "name", "Asha", "pending", 2L, "uploads", 3L);
        put("uniCollection/University", "unino", 1L, "uni1_id", "u1", "uni1_name", "Alpha University");
        put("uniCollection/u1", "clno", 1L, "cl1_id", "BSC");
        // The subject list under class BSC holds a count and one id/name pair. The subject's own
        // document on the next line holds its list of existing years.
        put("uniCollection/u1/BSC/sbList", "sbno", 1L, "sb1_id", "phy", "sb1_name", "Physics");
        put("uniCollection/u1/BSC/phy", "yrno", 1L, "yr1_id", "2019");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void put(String path, Object... kv) {
        Map<String, Object> doc = new HashMap<>();
        // kv alternates key and value. An odd length throws ArrayIndexOutOfBoundsException on the
        // last key, and a key that is not a String fails the cast.
        for (int i = 0; i < kv.length; i += 2) doc.put((String) kv[i], kv[i + 1]);
        DocumentStore.get().set(path, doc, false);
    }

    private static List<String> records(String... keys) {
        List<String> out = new ArrayList<>();
        // The returned task completes only once the looper is idled on the next line.
        var task = FirebaseFirestore.getInstance().collection("upRefList").get();
        idle();
        for (QueryDocumentSnapshot d : task.getResult()) {
            List<String> values = new ArrayList<>();
            // A missing key gives null, which String.join writes as the text "null".
            for (String k : keys) values.add(d.getString(k));
            out.add(String.join("|", values));
        }
        return out;
    }

    /** Chooses the entry shown as name in a dropdown, through the listener the screen attached. */
    private static List<String> choose(AutoCompleteTextView box, String name) {
        // A dropdown has no list until it pops up. A separate ListView bound to the same adapter
        // lists the entries and serves as the parent view passed to the listener.
        ListView list = new ListView(box.getContext());
        list.setAdapter(box.getAdapter());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) shown.add(list.getItemAtPosition(i).toString());
        // A name that is not shown gives position -1 to the listener.
        box.getOnItemClickListener().onItemClick(list, null, shown.indexOf(name), 0);
        idle();
        return shown;
    }

    private static File pick(MainBottomSheetActivity sheet) throws Exception {
        // The same cache path is used on every call, so a later pick overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.pdf");
        Files.write(file.toPath(), PDF);
        sheet.pickButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals("application/pdf", pick.intent.getType());
        // The file URI is returned with RESULT_OK as the picked document.
        shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The 15-byte file is shown as 0 KB next to its name.
        assertEquals("paper.pdf (0 KB)", sheet.statusText.getText().toString());
        return file;
    }

    private static MainBottomSheetActivity open() {
        MainBottomSheetActivity sheet = Robolectric.buildActivity(MainBottomSheetActivity.class).setup().get();
        idle();
        return sheet;
    }

    @Test
    public void choosesUniversityClassSubjectAndUploadsPaperAfterAFailedUpload() throws Exception {
        MainBottomSheetActivity sheet = open();
        // The university list loads while the sheet opens, and the loading dialog is closed by the
        // time open returns.
        assertFalse(sheet.loadingDialog.isShowing());
        assertEquals(List.of("Alpha University", "Other"), choose(sheet.universityDropdown, "Alpha University"));
        assertEquals(List.of("BSC", "Other"), choose(sheet.branchDropdown, "BSC"));
        assertEquals(List.of("Physics", "Other"), choose(sheet.courseDropdown, "Physics"));
        // After a subject is chosen, universities holds that subject's existing years. The
        // duplicate-year check compares the typed year against this list.
        assertEquals(List.of("2019"), sheet.universities);
        assertFalse(sheet.loadingDialog.isShowing());

        // The file is deleted after picking, so the upload cannot read it. The sheet shows the
        // write error, closes the dialog, writes no record and stays open.
        assertTrue(pick(sheet).delete());
        // Lower-case "main" is recorded upper-cased as 2020 (MAIN).
        sheet.descriptionInput.setText("2020 (main)");
        sheet.submitButton.performClick();
        idle();
        assertEquals("error! writing document to server", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(records().isEmpty());
        assertFalse(sheet.isFinishing());

        // A second pick recreates the file. The year typed earlier is kept.
        pick(sheet);
        sheet.submitButton.performClick();
        idle();
        String[] keys = {"uniName", "uniId", "clName", "clId", "sbName", "sbId", "yrName", "UploadLocation", "name", "userUid", "fileSize"};
        // The class id here equals its name BSC. The location is Home, and the size is the same 0
        // KB shown after picking.
        assertEquals(List.of("Alpha University|u1|BSC|BSC|Physics|phy|2020 (MAIN)|Home|Asha|" + uid + "|0 KB"), records(keys));
        // The stored file name is university, class, subject and year joined with no separator,
        // then an underscore.
        File stored = new File(Uri.parse(records("url").get(0)).getPath());
        assertTrue(stored.getName().startsWith("Alpha UniversityBSCPhysics2020 (MAIN)_"));
        assertArrayEquals(PDF, Files.readAllBytes(stored.toPath()));
        Map<String, Object> user = DocumentStore.get().read("users/" + uid);
        // pending rose from 2 to 3 and uploads from 3 to 4.
        assertEquals(List.of(3L, 4L), List.of(user.get("pending"), user.get("uploads")));
        Map<?, ?> entry = (Map<?, ?>) ((List<?>) DocumentStore.get().read("users/" + uid + "/uploadsFileList/list").get("uploads")).get(0);
        // The list entry uses the same joined name with .pdf and no underscore suffix, with status
        // p.
        assertEquals("Alpha UniversityBSCPhysics2020 (MAIN).pdf p", entry.get("fileName") + " " + entry.get("status"));
        assertEquals("File Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void otherEntriesNeedTypedNamesThatTheRecordKeeps() throws Exception {
        MainBottomSheetActivity sheet = open();
        // Choosing Other shows the typed-university field. The class dropdown then offers only
        // Other, since there is no university id to load classes for.
        choose(sheet.universityDropdown, "Other");
        assertEquals(View.VISIBLE, sheet.paperTitleLayout.getVisibility());
        assertEquals(List.of("Other"), choose(sheet.branchDropdown, "Other"));
        assertEquals(View.VISIBLE, sheet.paperYearLayout.getVisibility());
        choose(sheet.courseDropdown, "Other");
        assertEquals(View.VISIBLE, sheet.paperCodeLayout.getVisibility());
        pick(sheet);
        sheet.descriptionInput.setText("2021");
        // Each submit stops at the first empty typed name, in the order university, class,
        // subject.
        sheet.submitButton.performClick();
        assertEquals("Please Enter University Name", sheet.paperTitleInput.getError().toString());
        sheet.paperTitleInput.setText("Gamma University");
        sheet.submitButton.performClick();
        assertEquals("Please Enter Class Name", sheet.paperYearInput.getError().toString());
        sheet.paperYearInput.setText("MSC");
        sheet.submitButton.performClick();
        assertEquals("Please Enter Subject Name", sheet.paperCodeInput.getError().toString());
        sheet.paperCodeInput.setText("Optics");
        sheet.submitButton.performClick();
        idle();
        // The typed names are recorded, and every id becomes "Other".
        assertEquals(List.of("Gamma University|Other|MSC|Other|Optics|Other|2021"),
                records("uniName", "uniId", "clName", "clId", "sbName", "sbId", "yrName"));
        assertTrue(new File(Uri.parse(records("url").get(0)).getPath()).getName().startsWith("Gamma UniversityMSCOptics2021_"));
        Map<?, ?> entry = (Map<?, ?>) ((List<?>) DocumentStore.get().read("users/" + uid + "/uploadsFileList/list").get("uploads")).get(0);
        assertEquals("Gamma UniversityMSCOptics2021.pdf", entry.get("fileName"));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void formRejectsMissingChoicesExistingYearSpecialCharactersAndSignedOutUser() throws Exception {
        MainBottomSheetActivity sheet = open();
        pick(sheet);
        // The university is checked first. With university and class chosen, the missing subject
        // is reported next.
        sheet.submitButton.performClick();
        assertEquals("Please Select University Name", ShadowToast.getTextOfLatestToast());
        choose(sheet.universityDropdown, "Alpha University");
        choose(sheet.branchDropdown, "BSC");
        sheet.submitButton.performClick();
        assertEquals("Please Select Subject Name", ShadowToast.getTextOfLatestToast());
        choose(sheet.courseDropdown, "Physics");
        sheet.submitButton.performClick();
        assertEquals("Enter Year", sheet.descriptionInput.getError().toString());
        sheet.descriptionInput.setText("2019");
        sheet.submitButton.performClick();
        // 2019 is already in the subject's year list. "2019 " is trimmed and matches as well.
        assertEquals("Year Already Exists ", sheet.descriptionInput.getError().toString());
        sheet.descriptionInput.setText("2019 ");
        sheet.submitButton.performClick();
        assertEquals("Year Already Exists ", sheet.descriptionInput.getError().toString());
        // The hyphen is outside the allowed letters, digits and parentheses.
        sheet.descriptionInput.setText("2019-20");
        sheet.submitButton.performClick();
        assertEquals("Special characters not allowed, only text, digit and () are allowed", ShadowToast.getTextOfLatestToast());
        // Signing out at the very end lets every form check pass, so the sheet reports the sign-in
        // need, starts sign-up and writes nothing.
        FirebaseAuth.getInstance().signOut();
        sheet.descriptionInput.setText("2020");
        sheet.submitButton.performClick();
        idle();
        assertEquals("Please login first, then press it", ShadowToast.getTextOfLatestToast());
        assertEquals(signUpActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(records().isEmpty());
    }

    @Test
    public void aMissingUserDocumentSubjectNameOrAFailedUploadListWriteClosesTheDialog() throws Exception {
        // With the user document removed, submitting ends in the generic error toast, a closed
        // dialog and no record.
        DocumentStore.get().delete("users/" + uid);
        MainBottomSheetActivity sheet = open();
        choose(sheet.universityDropdown, "Alpha University");
        choose(sheet.branchDropdown, "BSC");
        choose(sheet.courseDropdown, "Physics");
        pick(sheet);
        sheet.descriptionInput.setText("2020");
        sheet.submitButton.performClick();
        idle();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(records().isEmpty());

        ProgressDialog dialog = ProgressDialog.show(sheet, "", "");
        // Calls the upload-list completion listener directly with a failed task. The dialog passed
        // in must end up dismissed. The other arguments are passed as given.
        new UploadCompleteListener(sheet, Uri.EMPTY, "2020", "now", "0 KB", dialog, 1).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(dialog.isShowing());

        // Rewrites the subject list without its name key, so the subject has no shown name to
        // choose by.
        put("uniCollection/u1/BSC/sbList", "sbno", 1L, "sb1_id", "phy");
        MainBottomSheetActivity nameless = open();
        choose(nameless.universityDropdown, "Alpha University");
        choose(nameless.branchDropdown, "BSC");
        ListView subjects = new ListView(nameless);
        subjects.setAdapter(nameless.courseDropdown.getAdapter());
        // Picks position 0 through the listener directly, because choose needs a shown name. The
        // submit that follows must still close the dialog.
        nameless.courseDropdown.getOnItemClickListener().onItemClick(subjects, null, 0, 0);
        pick(nameless);
        nameless.descriptionInput.setText("2020");
        nameless.submitButton.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingUniversityListReportsAndClosesTheLoadingDialog() {
        // Clears everything setUp seeded, including the university list. Loading then fails with a
        // toast, and the loading dialog closes.
        DocumentStore.get().clear();
        MainBottomSheetActivity sheet = open();
        assertEquals("Failed to load University", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.loadingDialog.isShowing());
    }
}
