/*
 * Failure callback for tasks started from profileView that shows the exception message in a toast
 * and hides progressBar.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;
import com.google.android.gms.tasks.OnFailureListener;

// This class is responsible for handling the failure listener
public final class ProfileFailureListener implements OnFailureListener {
    public final int index;
    public final profileView activity;

    public ProfileFailureListener(profileView profileview, int i) {
        this.index = i;
        this.activity = profileview;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        profileView activity = this.activity;
        // Both cases run the same two steps, so the index has no effect on the outcome.
        switch (index) {
            case 0:
                Toast.makeText(activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                return;
            default:
                Toast.makeText(activity, exc.getMessage(), Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                return;


        }
    }
}
