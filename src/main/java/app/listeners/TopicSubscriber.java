/*
 * Used as a success continuation that subscribes to a Firebase Cloud Messaging topic once the
 * preceding task succeeds.
 */
package app.listeners;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Continuation on FirebaseMessaging's subscriber task (kind 14): subscribes to the given topic.
 */
public final class TopicSubscriber implements SuccessContinuation {
    public final String topic;
    public final int kind;

    public TopicSubscriber(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public final Task then(Object subscriber) {
        // The preceding result is ignored in favour of the singleton instance. The subscription
        // task it returns becomes the continuation's result, so later steps wait for it.
        return FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
