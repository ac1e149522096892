// Stand-in for Play Core AppUpdateManager.startUpdateFlowForResult (renamed app.update.UpdateManager).
package app.update;

import android.app.Activity;
import android.content.IntentSender;

public class UpdateManager {
    /** Starts the IMMEDIATE update flow with request code 123. */
    public static void startUpdateFlow(UpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        if (info.pendingIntent == null) {
            return;
        }
        activity.startIntentSenderForResult(info.pendingIntent.getIntentSender(), 123, null, 0, 0, 0);
    }
}
