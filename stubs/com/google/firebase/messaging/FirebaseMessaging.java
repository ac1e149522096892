// Stand-in for Firebase Cloud Messaging: topic subscriptions complete; messages come only through FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Already complete with the subscriber. */
    public final Task<TopicsSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber());

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public Task<Void> subscribeToTopic(String topic) {
        return topicsSubscriberTask.onSuccessTask(subscriber -> subscriber.subscribeToTopic(topic));
    }
}
