/*
 * Click handler for MainNewActivity with the index choosing the action. Index 0 opens the profile
 * or login screen, 1 opens the notification screen, and any other index opens
 * MainBottomSheetActivity with an enter animation.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNotification;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.profileView;

public final class MainNewClickListener implements View.OnClickListener {
    public final int index;
    public final MainNewActivity activity;

    public MainNewClickListener(MainNewActivity mainNewActivity, int i) {
        this.index = i;
        this.activity = mainNewActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MainNewActivity activity = this.activity;
                // A non-null auth.getCurrentUser() opens the profile; otherwise the login screen
                // opens.
                if (activity.auth.getCurrentUser() != null) {
                    activity.startActivity(new Intent(activity, profileView.class));
                    return;
                } else {
                    activity.startActivity(new Intent(activity, loginActivity.class));
                    return;
                }
            case 1:
            
                this.activity.startActivity(new Intent(this.activity, MainNotification.class));
                return;
            default:
                MainNewActivity activity2 = this.activity;
                // The intent is built with the application context, but it is still started from
                // the activity.
                Context applicationContext = activity2.getApplicationContext();

                    activity2.startActivity(new Intent(applicationContext, MainBottomSheetActivity.class));
                    // Called right after startActivity so the enter animation applies to the new
                    // sheet; 0 means no exit animation for this screen.
                    activity2.overridePendingTransition(2130772018, 0);
                    return;


        }
    }
}
