// Stand-in for the Firestore listener lambdas of Query.get(): kind 1 completes a task with the
// first snapshot and removes the registration; kind 2 wraps a query result into a QuerySnapshot.
package firestoreapi;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public final class SnapshotCallback implements EventListener<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SnapshotCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        if (kind == 1) {
            TaskCompletionSource result = (TaskCompletionSource) first;
            TaskCompletionSource registration = (TaskCompletionSource) second;
            // Removes the registration only if its task already succeeded, without waiting, and
            // even on error; Firestore's get() awaits the registration and removes it only on
            // success.
            if (registration.getTask().isComplete() && registration.getTask().isSuccessful()) {
                ((ListenerRegistration) registration.getTask().getResult()).remove();
            }
            if (error != null) result.trySetException(error);
            else result.trySetResult(value);
        } else {
            EventListener inner = (EventListener) second;
            if (error != null) inner.onEvent(null, error);
            else inner.onEvent(new QuerySnapshot((Query) first, (List) value), null);
        }
    }
}
