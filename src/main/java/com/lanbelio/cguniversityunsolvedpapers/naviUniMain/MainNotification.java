/*
 * Lists saved notifications read from the "notification_list" string set in the "notifications"
 * preferences. Each stored string is split into a title, message and time and shown through an
 * ArrayAdapterList in mode 2. The delete button is handed to DeleteNotificationsClickListener,
 * which receives the activity and so can reach prefs and prefsEditor.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.lanbelio.cguniversityunsolvedpapers.R;

import compat.ArrayAdapterList;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.ui2.DeleteNotificationsClickListener;
import app.ui2.NotificationItem;

public class MainNotification extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public final ArrayList notifications;
    public ArrayAdapterList notificationAdapter;

    {
        notifications = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_notification);
        View inflate = findViewById(R.id.mytoolbar);

        setSupportActionBar((Toolbar) inflate);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        View delete_btn;

        ListView listView = findViewById(R.id.notificationListView);
        delete_btn = findViewById(R.id.deleteButton);
        prefs = getSharedPreferences("notifications", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing key gives an empty set and so an empty list. A set has no fixed order, so
        // entries are not listed in the order they were saved.
        Set stringSet = prefs.getStringSet("notification_list", new HashSet());
        notifications.clear();
        Iterator it = stringSet.iterator();

        while (it.hasNext()) {
            // The split is limited to 3 parts, so only the first two semicolons separate fields.
            // For example, "Exam;Out;10:00;x" gives the time "10:00;x". "Exam;Out" has 2 parts and
            // is skipped.
            String[] split = ((String) it.next()).split(";", 3);
            if (split.length == 3) {
                String title = split[0];
                String message = split[1];
                String time = split[2];
                notifications.add(new NotificationItem(title, message, time));
            }
        }

        // On a new activity the adapter is still null, so this call is skipped.
        ArrayAdapterList adapter = notificationAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The adapter is given the notifications list itself.
        notificationAdapter = new ArrayAdapterList(this, 0, notifications, 2);
        listView.setAdapter(notificationAdapter);

        delete_btn.setOnClickListener(new DeleteNotificationsClickListener(this,7));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the up press as handled, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
