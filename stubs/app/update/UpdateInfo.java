// Stand-in for Play Core AppUpdateInfo (renamed app.update.UpdateInfo).
package app.update;

import android.app.PendingIntent;

public class UpdateInfo {
    public static final int UNKNOWN = 0;
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    public String packageName;
    /** updateAvailability(). */
    public int status;
    /** Intent of the IMMEDIATE update flow; null when that flow is not allowed. */
    public PendingIntent pendingIntent;
}
