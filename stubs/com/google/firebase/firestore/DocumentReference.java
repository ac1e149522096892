// Stand-in for Firestore DocumentReference: get, set, update, delete, listen.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

import querycore.AsyncEventListener;
import querycore.CoreClient;
import querycore.CoreQuery;
import querycore.QueryListener;
import querymodel.DocumentPaths;
import querymodel.FieldSegments;
import querymodel.QueryPath;

public class DocumentReference {
    public final DocumentPaths key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentPaths key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    private DocumentStore store() {
        return firestore.client().store;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    public String getPath() {
        return key.toString();
    }

    public CollectionReference collection(String path) {
        QueryPath p = (QueryPath) key.path.append(QueryPath.fromString(path));
        return new CollectionReference(p, firestore);
    }

    public Task<DocumentSnapshot> get() {
        // The task is already complete when returned, whereas Firestore's get completes
        // asynchronously.
        return Tasks.forResult(new DocumentSnapshot(firestore, key, store().read(getPath())));
    }

    /** get(Source); the source (1 = DEFAULT) does not matter here. */
    public Task<DocumentSnapshot> get(int source) {
        // Firestore reads only its local cache for CACHE and only the backend for SERVER, failing
        // when that source cannot answer.
        return get();
    }

    public Task<Void> set(Object data) {
        return store().set(getPath(), data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return store().set(getPath(), data, options.merge);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected fieldAndValues to contain an even number of elements");
        }
        Map<FieldSegments, Object> fields = new LinkedHashMap<>();
        fields.put(FieldPath.fromDotSeparatedPath(field).internalPath, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            Object name = moreFieldsAndValues[i];
            FieldSegments path = name instanceof FieldPath ? ((FieldPath) name).internalPath : FieldPath.fromDotSeparatedPath((String) name).internalPath;
            fields.put(path, moreFieldsAndValues[i + 1]);
        }
        return store().update(getPath(), fields);
    }

    public Task<Void> delete() {
        return store().delete(getPath());
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        CoreClient client = firestore.client();
        EventListener<Object> toSnapshot = (value, error) -> {
            if (error != null) {
                listener.onEvent(null, error);
                return;
            }
            java.util.List<DocumentStore.Entry> found = (java.util.List<DocumentStore.Entry>) value;
            listener.onEvent(new DocumentSnapshot(firestore, key, found.isEmpty() ? null : found.get(0).data), null);
        };
        AsyncEventListener async = new AsyncEventListener(Runnable::run, toSnapshot);
        QueryListener registered = client.listen(CoreQuery.atPath(key.path), new querycore.ListenSettings(), async);
        return new firestoreapi.SnapshotRegistration(async, client, registered, 1);
    }
}
