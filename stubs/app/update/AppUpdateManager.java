// Stand-in for Play Core AppUpdateManager: answers that no update is available.
package app.update;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** updateAvailability 1 (UPDATE_NOT_AVAILABLE), no update intent. */
    public Task getAppUpdateInfo() {
        UpdateInfo info = new UpdateInfo();
        info.packageName = context.getPackageName();
        info.status = UpdateInfo.UPDATE_NOT_AVAILABLE;
        return Tasks.forResult(info);
    }
}
