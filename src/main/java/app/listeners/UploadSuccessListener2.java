/*
 * Continues an upload chain: once the first task succeeds, it asks storageRef for a download URL
 * and attaches an UploadSuccessListener to that new task. Kind 0 treats host as yearActivity and
 * passes 0 on; any other kind treats it as MainBottomSheetActivity and passes 1 on.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after an upload succeeds and chains a second task from storageRef.getDownloadUrl(). name,
 * detail and dialog are passed unchanged to UploadSuccessListener.
 */
public final class UploadSuccessListener2 implements OnSuccessListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public final com.google.firebase.storage.StorageReference storageRef;

    public final String name;

    public final String detail;

    public final ProgressDialog dialog;

    public UploadSuccessListener2(androidx.appcompat.app.AppCompatActivity host, com.google.firebase.storage.StorageReference storageRef, String name, String detail, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.storageRef = storageRef;
        this.name = name;
        this.detail = detail;
        this.dialog = dialog;
    }

    /**
     * The first task's result is ignored; only its success matters, and the URL lookup is a new
     * asynchronous request on the same reference.
     */
    public final void onSuccess(Object result) {
        com.google.firebase.storage.StorageReference storageRef = this.storageRef;
        androidx.appcompat.app.AppCompatActivity host = this.host;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Throws ClassCastException if host is not a yearActivity.
                yearActivity yearActivity = (yearActivity) host;
                storageRef.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(yearActivity, this.name, this.detail, this.dialog, 0));
                return;
            // Any kind other than 0 lands here and passes kind 1 downstream, whatever its own
            // value was.
            default:
                MainBottomSheetActivity db = (MainBottomSheetActivity) host;
                storageRef.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(db, this.name, this.detail, this.dialog, 1));
        }
    }
}
