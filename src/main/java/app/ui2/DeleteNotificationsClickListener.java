/*
 * Clears saved notifications in two places, in order: the persisted preferences entry through the
 * host's shared editor, then the in-memory list shown on screen and its adapter, so that the store
 * and the screen agree.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNotification;

/**
 * MainNotification's delete button (kind 7): removes every saved notification (prefs
 * "notifications", key "notification_list") and empties the list.
 */
public final class DeleteNotificationsClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public DeleteNotificationsClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // host must be a MainNotification; any other type throws ClassCastException on the first
        // click.
        MainNotification activity = (MainNotification) host;
        activity.prefsEditor.remove("notification_list");
        // apply writes asynchronously; the in-memory clearing below does not wait for it.
        activity.prefsEditor.apply();
        activity.notifications.clear();
        // The null check lets a click that comes before the adapter exists still clear the data.
        if (activity.notificationAdapter != null) {
            activity.notificationAdapter.notifyDataSetChanged();
        }
        Toast.makeText(activity, "All notifications deleted", Toast.LENGTH_SHORT).show();
    }
}
