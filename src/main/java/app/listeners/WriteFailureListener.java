/*
 * Reports a failed upload-record write by showing an error toast and closing the screen's upload
 * or loading dialog and the progress dialog. User counters are not touched, so nothing is
 * incremented. Kind 0 is for the year screen, and kind 1 or any other value is for the main
 * screen.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.years.yearActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class WriteFailureListener implements OnFailureListener {

    public final int kind;
    public final AppCompatActivity activity;
    public final ProgressDialog dialog;

    public WriteFailureListener(AppCompatActivity activity, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                yearActivity self = (yearActivity)activity;
                Toast.makeText(self, "error! writing document to server", Toast.LENGTH_SHORT).show();
                self.uploadDialog.dismiss();
                dialog.dismiss();
            } break;
            // Unknown kinds fall through here, so activity must be a MainBottomSheetActivity. The
            // exception is neither shown nor logged.
            default:
            case 1: {
                MainBottomSheetActivity self = (MainBottomSheetActivity)activity;
                Toast.makeText(self, "error! writing document to server", Toast.LENGTH_SHORT).show();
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
