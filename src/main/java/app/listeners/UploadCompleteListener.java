/*
 * Finishes an upload once its task completes, by adding one file record to the signed-in user's
 * upload list, or by dismissing the dialog and showing a toast on failure. Type 0 expects a
 * yearActivity and any other value a MainBottomSheetActivity; both build the same record shape and
 * differ only in where the file name parts come from and in the mode given to
 * SubjectSearchListener, 0 or 6. The Uri, year name, creation time and size all come from the
 * constructor, and on success the dialog is handed on instead of dismissed.
 */
package app.listeners;

import com.google.firebase.firestore.SetOptions;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class UploadCompleteListener implements OnCompleteListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;
    public final Uri fileUri;
    public final ProgressDialog progressDialog;
    public final String createdAt;
    public final String fileSize;
    public final String yearName;

    /**
     * The Uri passed here is what gets stored as the record's fileUrl.
     */
    public UploadCompleteListener(androidx.appcompat.app.AppCompatActivity target, Uri uri, String yearName, String createdAt, String fileSize, ProgressDialog progressDialog, int type) {
        this.type = type;

        this.target = target;
        this.fileUri = uri;
        this.yearName = yearName;
        this.createdAt = createdAt;
        this.fileSize = fileSize;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(Task task) {
        String fileSize = this.fileSize;
        String createdAt = this.createdAt;
        String yearName = this.yearName;
        Uri uri = this.fileUri;
        androidx.appcompat.app.AppCompatActivity owner = target;
        int i = type;

        switch (i) {
            case 0:
                yearActivity yearactivity = (yearActivity) owner;
                ProgressDialog yearDialog = progressDialog;
                // On success exactly one upload record is written under
                // users/<uid>/uploadsFileList/list; on failure the progress dialog is dismissed
                // and a toast is shown.
                if (task.isSuccessful()) {
                    // The document written holds a single "uploads" field.
                    HashMap document = new HashMap();
                    ArrayList uploads = new ArrayList();
                    HashMap upload = new HashMap();
                    upload.put("fileUrl", uri.toString());
                    // Unlike the storage path, the recorded name has no millis suffix:
                    // "ABCBScMath2020.pdf" for the example parts.
                    upload.put("fileName", yearactivity.uniName + yearactivity.className + yearactivity.subjectName + yearName + ".pdf");
                    upload.put("fileType", "c");
                    upload.put("category", "qp");
                    upload.put("createdAt", createdAt);
                    upload.put("status", "p");
                    upload.put("fileSize", fileSize);
                    uploads.add(upload);
                    // arrayUnion adds the record to the existing array without removing other
                    // entries, and an equal map already present is not added twice.
                    document.put("uploads", new com.google.firebase.firestore.FieldValue.ArrayUnionFieldValue(Arrays.asList(uploads.toArray())));
                    com.google.firebase.firestore.CollectionReference usersCollection = yearactivity.firestore.collection("users");
                    String uid = yearactivity.auth.getUid();
                    // Throws NullPointerException if no user is signed in when the upload
                    // finishes.
                    Objects.requireNonNull(uid);
                    // The merge keeps other fields of the "list" document and creates the document
                    // if it is missing.
                    usersCollection.document(uid).collection("uploadsFileList").document("list").set(document, SetOptions.merge()).addOnCompleteListener(new SubjectSearchListener(yearactivity, yearDialog, 0));
                    return;
                }
                yearDialog.dismiss();
                Toast.makeText(yearactivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            default:
                MainBottomSheetActivity mainBottomSheetActivity = (MainBottomSheetActivity) owner;
                ProgressDialog bottomSheetDialog = progressDialog;
                if (task.isSuccessful()) {
                    HashMap bottomSheetDocument = new HashMap();
                    ArrayList bottomSheetUploads = new ArrayList();
                    HashMap bottomSheetUpload = new HashMap();
                    bottomSheetUpload.put("fileUrl", uri.toString());
                    // Name parts come from the bottom-sheet selections, including any typed
                    // "Other" values set before the upload started.
                    bottomSheetUpload.put("fileName", mainBottomSheetActivity.selectedCourse + mainBottomSheetActivity.selectedSemester + mainBottomSheetActivity.selectedYear + yearName + ".pdf");
                    bottomSheetUpload.put("fileType", "c");
                    bottomSheetUpload.put("category", "qp");
                    bottomSheetUpload.put("createdAt", createdAt);
                    bottomSheetUpload.put("status", "p");
                    bottomSheetUpload.put("fileSize", fileSize);
                    bottomSheetUploads.add(bottomSheetUpload);
                    bottomSheetDocument.put("uploads", new com.google.firebase.firestore.FieldValue.ArrayUnionFieldValue(Arrays.asList(bottomSheetUploads.toArray())));
                    com.google.firebase.firestore.CollectionReference bottomSheetUsers = mainBottomSheetActivity.firestore.collection("users");
                    String bottomSheetUid = mainBottomSheetActivity.auth.getUid();
                    Objects.requireNonNull(bottomSheetUid);
                    // Same write as case 0, with mode 6 for SubjectSearchListener.
                    bottomSheetUsers.document(bottomSheetUid).collection("uploadsFileList").document("list").set(bottomSheetDocument, SetOptions.merge()).addOnCompleteListener(new SubjectSearchListener(mainBottomSheetActivity, bottomSheetDialog, 6));
                    return;
                }
                // A failed task dismisses the dialog and writes no record.
                bottomSheetDialog.dismiss();
                Toast.makeText(mainBottomSheetActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
