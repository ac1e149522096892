/*
 * Reacts to a successful update-info lookup on the splash screen. Flag 0 starts the update flow
 * when status equals 2, after calling UpdateTracker.track, and only if a PendingIntent is present.
 * Any other flag starts the flow when status equals 3, without that check. A SendIntentException
 * from starting the flow is printed and otherwise ignored.
 */
package app.pdfviewer;

import app.update.UpdateInfo;
import app.update.UpdateManager;
import app.update.UpdateTracker;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.lanbelio.cguniversityunsolvedpapers.splashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SplashResolutionListener implements OnSuccessListener {
    public final splashActivity activity;
    public final int flag;

    public SplashResolutionListener(splashActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        splashActivity activity = this.activity;
        int flag = this.flag;
        UpdateInfo appUpdateInfo = (UpdateInfo) result;
        switch(flag) {
            case 0:
                if (appUpdateInfo.status == 2) {
                    // track() runs even when pendingIntent turns out to be null and no flow
                    // starts.
                    UpdateTracker.track();
                    PendingIntent updateIntent = appUpdateInfo.pendingIntent;
                    if (updateIntent != null) {
                        try {
                            UpdateManager.startUpdateFlow(appUpdateInfo, activity);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // Unlike case 0, this branch does not check pendingIntent before starting the
                // flow.
                if (appUpdateInfo.status == 3) {
                    try {
                        UpdateManager.startUpdateFlow(appUpdateInfo, activity);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
