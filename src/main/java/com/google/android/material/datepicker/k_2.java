package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNotification;

/**
 * The app's own click listener kept under this name (kind 7): MainNotification's delete button
 * removes every saved notification (prefs "notifications", key "notification_list") and empties the
 * list.
 */
public final class k_2 implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public k_2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainNotification activity = (MainNotification) host;
        activity.prefsEditor.remove("notification_list");
        activity.prefsEditor.apply();
        activity.notifications.clear();
        if (activity.notificationAdapter != null) {
            activity.notificationAdapter.notifyDataSetChanged();
        }
        Toast.makeText(activity, "All notifications deleted", Toast.LENGTH_SHORT).show();
    }
}
