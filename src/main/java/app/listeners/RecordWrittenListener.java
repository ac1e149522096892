/*
 * Runs after the upload record is saved and raises the user's counters. It writes pending and
 * uploads, each one above the values read earlier, into the signed-in user's users document with
 * merge, so the document's other fields are kept. The completion of that write goes to
 * UploadCompleteListener with the same Uri, path, timestamp, size, dialog and kind. Kind 0 serves
 * the year screen, and kind 1 or any other value serves the main screen.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RecordWrittenListener implements OnSuccessListener {

    public final int uploadsCount;
    public final Uri uri;
    public final String yearName;
    public final String createdAt;
    public final String fileSize;
    public final ProgressDialog dialog;
    public final AppCompatActivity activity;
    public final int pendingCount;
    public final int kind;

    public RecordWrittenListener(AppCompatActivity activity, int pendingCount, int uploadsCount, Uri uri, String yearName, String createdAt, String fileSize, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.pendingCount = pendingCount;
        this.uploadsCount = uploadsCount;
        this.uri = uri;
        this.yearName = yearName;
        this.createdAt = createdAt;
        this.fileSize = fileSize;
        this.dialog = dialog;
    }

    /**
     * Both dialogs are closed as soon as the counter write starts, not when it ends. For example,
     * values read as pending 0 and uploads 4 are written as 1 and 5.
     */
    @Override
    public final void onSuccess(Object o) {
        switch (this.kind) {
            case 0: {
                Void result = (Void) o;
                int pendingUploads = this.pendingCount;
                int my_uploads = this.uploadsCount;
                yearActivity self = (yearActivity)activity;
                SetOptions options = SetOptions.merge();
                HashMap<String, Integer> updateUser = new HashMap<String, Integer>();

                updateUser.put("pending", pendingUploads + 1);
                updateUser.put("uploads", my_uploads + 1);

                CollectionReference userDocument = self.firestore.collection("users");
                String uid = self.auth.getUid();
                // getUid is null when no one is signed in. requireNonNull then throws before the
                // write, and both dialogs stay open.
                Objects.requireNonNull(uid);
                userDocument.document(uid).set(updateUser, options).addOnCompleteListener(new UploadCompleteListener(self, uri, yearName, createdAt, fileSize, dialog, 0));
                self.uploadDialog.dismiss();
                dialog.dismiss();
            } break;

            default:
            case 1: {
                int previousPending = pendingCount;
                int previousUploads = uploadsCount;
                MainBottomSheetActivity self = (MainBottomSheetActivity)activity;
                Map<String, Integer> update = new HashMap<String, Integer>();
                update.put("pending", previousPending + 1);
                update.put("uploads", previousUploads + 1);

                CollectionReference colRef = self.firestore.collection("users");
                String uid = self.auth.getUid();
                Objects.requireNonNull(uid);
                colRef.document(uid).set(update, SetOptions.merge()).addOnCompleteListener(new UploadCompleteListener(self, uri, yearName, createdAt, fileSize, dialog, 1));

                // Kind 1 dismisses each dialog only if it is showing, while kind 0 dismisses both
                // without checking.
                if(self.loadingDialog.isShowing()) {
                    self.loadingDialog.dismiss();
                }
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            } break;

        }

    }

}
