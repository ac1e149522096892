// Stand-in for Firestore Query: orderBy, get and snapshot
// listeners over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import querycore.AsyncEventListener;
import querycore.CoreClient;
import querycore.CoreQuery;
import querycore.QueryListener;
import querycore.SortOrder;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    public final CoreQuery query;
    public final FirebaseFirestore firestore;

    public Query(CoreQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(query.withOrder(new SortOrder(direction == Direction.DESCENDING ? 2 : 1, FieldPath.fromDotSeparatedPath(field).internalPath)), firestore);
    }

    public Task<QuerySnapshot> get() {
        // The result is read at once and the task is already complete, unlike Firestore's
        // asynchronous get.
        return Tasks.forResult(new QuerySnapshot(this, firestore.client().store.run(query)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        CoreClient client = firestore.client();
        AsyncEventListener async = new AsyncEventListener(Runnable::run, new firestoreapi.SnapshotCallback(2, this, listener));
        QueryListener registered = client.listen(query, new querycore.ListenSettings(), async);
        return new firestoreapi.SnapshotRegistration(async, client, registered, 1);
    }
}
