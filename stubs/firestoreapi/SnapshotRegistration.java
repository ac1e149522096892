// Stand-in for Firestore ListenerRegistrationImpl: remove() stops the listener.
package firestoreapi;

import com.google.firebase.firestore.ListenerRegistration;

import querycore.AsyncEventListener;
import querycore.CoreClient;
import querycore.QueryListener;

public final class SnapshotRegistration implements ListenerRegistration {
    private final AsyncEventListener listener;
    private final CoreClient client;
    private final QueryListener queryListener;

    public SnapshotRegistration(AsyncEventListener listener, CoreClient client, QueryListener queryListener, int kind) {
        this.listener = listener;
        this.client = client;
        this.queryListener = queryListener;
    }

    @Override
    public void remove() {
        listener.mute();
        client.stopListening(queryListener);
    }
}
