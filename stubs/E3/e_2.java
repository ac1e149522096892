// Stand-in for Play Core AppUpdateManager (R8-renamed E3.e_2): answers that no update is available.
package E3;

import android.content.Context;

import app.update.UpdateInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    /** getAppUpdateInfo(): updateAvailability 1 (UPDATE_NOT_AVAILABLE), no update intent. */
    public Task a() {
        UpdateInfo info = new UpdateInfo();
        info.packageName = context.getPackageName();
        info.status = UpdateInfo.UPDATE_NOT_AVAILABLE;
        return Tasks.forResult(info);
    }
}
