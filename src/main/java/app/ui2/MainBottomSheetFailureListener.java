/*
 * Failure callback for Firestore reads started by MainBottomSheetItemClickListener; its index
 * matches that of the paired MainBottomSheetSuccessListener. Every case toasts the exception
 * message and dismisses loadingDialog, so the sheet is not left blocked.
 */
package app.ui2;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class MainBottomSheetFailureListener implements OnFailureListener {
    public final int index;
    public final MainBottomSheetActivity activity;

    public MainBottomSheetFailureListener(MainBottomSheetActivity mainBottomSheetActivity, int i) {
        this.index = i;
        this.activity = mainBottomSheetActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        MainBottomSheetActivity activity = this.activity;
        switch (index) {
            // Index 0 follows the subject-list read and empties semesterAdapter, which feeds
            // courseDropdown.
            case 0:
                ArrayAdapter arrayAdapter = activity.semesterAdapter;
                // The adapters are created only after a successful read, so they can still be null
                // here.
                if (arrayAdapter != null) {
                    arrayAdapter.clear();
                }
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            // Index 1 has no adapter of its own to clear.
            case 1:
                Toast.makeText(activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
                return;
            default:
                // Any other index follows the class-list read and empties courseAdapter, which
                // feeds branchDropdown.
                ArrayAdapter arrayAdapter2 = activity.courseAdapter;
                if (arrayAdapter2 != null) {
                    arrayAdapter2.clear();
                }
                Toast.makeText(activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
                return;


        }
    }
}
