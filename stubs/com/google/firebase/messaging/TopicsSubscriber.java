// Stand-in for Firebase Messaging TopicsSubscriber: subscribing always succeeds.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TopicsSubscriber {
    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        // Succeeds here without Firebase's server round trip.
        return Tasks.forResult(null);
    }
}
