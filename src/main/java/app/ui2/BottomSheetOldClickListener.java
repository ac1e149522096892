/*
 * One click listener class serving three buttons of BottomSheetActivityOld, with the index
 * choosing the action. Index 0 opens a system chooser for PDF files, 1 closes the sheet with a
 * custom exit animation, and any other index checks for a signed-in user.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.BottomSheetActivityOld;

public final class BottomSheetOldClickListener implements View.OnClickListener {
    public final int index;
    public final BottomSheetActivityOld activity;

    public BottomSheetOldClickListener(BottomSheetActivityOld bottomSheetActivityOld, int i) {
        this.index = i;
        this.activity = bottomSheetActivityOld;
    }

    @Override 
    public final void onClick(View view) {
        BottomSheetActivityOld activity = this.activity;
        switch (index) {
            case 0:
                Intent intent = new Intent();
                intent.setType("application/pdf");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chosen file returns through onActivityResult under request code 303, so the
                // activity must match that same number.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Pdf File"), 303);
                return;
            case 1:
                activity.finish();
                // 0 means no enter animation for the screen that appears underneath.
                activity.overridePendingTransition(0, 2130772017);
                return;
            default:
                // A signed-out user gets a toast and is sent to sign-up; a signed-in user gets no
                // action from this branch.
                if (activity.currentUser == null) {
                    Toast.makeText(activity.getApplicationContext(), "please login/SignUp first , then press it", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), signUpActivity.class));
                    return;
                }
                return;


        }
    }
}
