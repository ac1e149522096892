package app.listeners;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import app.pdfviewer.FirebaseSuccessListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.CollectionReference;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import java.util.Objects;

/**
 * Kinds 0 and 1 get the upload's download Uri and hand it on to the user-document read. Any other
 * kind gets an upload snapshot and finishes the request flow right here.
 */
public final class UploadSuccessListener implements OnSuccessListener {

    public final AppCompatActivity activity;
    /**
     * Holds a String for kinds 0 and 1, and a StorageReference for any other kind. Each case casts to its own
     * type, so the constructor you use must match the kind.
     */
    public final Comparable storageRef;
    public final String path;
    public final int kind;
    public final ProgressDialog dialog;

    public UploadSuccessListener(AppCompatActivity activity, String path, String storageRef, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
        this.storageRef = storageRef;
        this.dialog = dialog;
    }

    /**
     * This constructor always sets kind 2, which pairs the StorageReference with the
     * requestForUniversity path.
     */
    public UploadSuccessListener(requestForUniversity requestForUniversity, StorageReference storageReference, String storagePath, ProgressDialog dialog) {
        kind = 2;
        this.activity = requestForUniversity;
        this.storageRef = storageReference;
        this.path = storagePath;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                Uri downloadUri = (Uri) o;
                yearActivity self = (yearActivity)activity;
                CollectionReference colRef = self.firestore.collection("users");
                String uid = self.auth.getUid();
                // Throws before any read if there is no signed-in user.
                Objects.requireNonNull(uid);
                // The same kind is passed on, so DocumentCompleteListener casts the activity to
                // the same screen type.
                colRef.document(uid).get(1).addOnCompleteListener(new DocumentCompleteListener(self, downloadUri, path, (String)storageRef, dialog, 0));

            } break;
            case 1: {
                Uri downloadUri = (Uri) o;
                MainBottomSheetActivity self = (MainBottomSheetActivity)activity;
                CollectionReference colRef = self.firestore.collection("users");
                String uid = self.auth.getUid();
                Objects.requireNonNull(uid);
                colRef.document(uid).get(1).addOnCompleteListener(new DocumentCompleteListener(self, downloadUri, path, (String)storageRef, dialog, 1));

            } break;
            default: {
                requestForUniversity self = (requestForUniversity) activity;
                ((StorageReference)storageRef).getDownloadUrl().addOnSuccessListener(new FirebaseSuccessListener(self, path, 3));
                Toast.makeText(self, "File Uploaded Successfully", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                Toast.makeText(self, "Your Request has been sent Successfully To Admin ", Toast.LENGTH_SHORT).show();
            } break;

        }
    }
}
