package com.lanbelio.cguniversityunsolvedpapers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Receives the messages of the topics the home page subscribes to ("general" and the user's uid)
 * and saves each one as "title;body;time" in the "notification_list" set that MainNotification
 * lists.
 */
public class NotificationService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages carry no title or body to list.
        if (notification == null) {
            return;
        }
        String time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        SharedPreferences prefs = getSharedPreferences("notifications", Context.MODE_PRIVATE);
        // The stored set must not be changed in place, so a copy is written back.
        Set<String> saved = new HashSet<>(prefs.getStringSet("notification_list", new HashSet<>()));
        saved.add(notification.getTitle() + ";" + notification.getBody() + ";" + time);
        prefs.edit().putStringSet("notification_list", saved).apply();
    }
}
