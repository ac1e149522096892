// Stand-in for Firestore DocumentReference (also seen as D4.h): get, set, update, delete, listen.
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
    /** The document key. */
    public final DocumentPaths a;
    /** The Firestore instance. */
    public final FirebaseFirestore b;

    public DocumentReference(DocumentPaths key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    private DocumentStore store() {
        return b.client().store;
    }

    public String getId() {
        return a.a_2.f();
    }

    /** getId(). */
    public String c() {
        return getId();
    }

    /** getId(). */
    public String id() {
        return getId();
    }

    public String getPath() {
        return a.toString();
    }

    public CollectionReference collection(String path) {
        QueryPath p = (QueryPath) a.a_2.a(QueryPath.fromString(path));
        return new CollectionReference(p, b);
    }

    /** collection(String). */
    public CollectionReference a(String path) {
        return collection(path);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(b, a, store().read(getPath())));
    }

    /** get(Source); the source (1 = DEFAULT) does not matter here. */
    public Task<DocumentSnapshot> get(int source) {
        return get();
    }

    /** get(Source). */
    public Task<DocumentSnapshot> b(int source) {
        return get();
    }

    public Task<Void> set(Object data) {
        return store().set(getPath(), data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return store().set(getPath(), data, options.merge);
    }

    /** set(data, options). */
    public Task<Void> d(Object data, SetOptions options) {
        return set(data, options);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected fieldAndValues to contain an even number of elements");
        }
        Map<FieldSegments, Object> fields = new LinkedHashMap<>();
        fields.put(FieldPath.a(field).internalPath, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            Object name = moreFieldsAndValues[i];
            FieldSegments path = name instanceof FieldPath ? ((FieldPath) name).internalPath : FieldPath.a((String) name).internalPath;
            fields.put(path, moreFieldsAndValues[i + 1]);
        }
        return store().update(getPath(), fields);
    }

    /** update(field, value, more...). */
    public Task<Void> b(String field, Object value, Object[] moreFieldsAndValues) {
        return update(field, value, moreFieldsAndValues);
    }

    public Task<Void> delete() {
        return store().delete(getPath());
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        CoreClient client = b.client();
        EventListener<Object> toSnapshot = (value, error) -> {
            if (error != null) {
                listener.onEvent(null, error);
                return;
            }
            java.util.List<DocumentStore.Entry> found = (java.util.List<DocumentStore.Entry>) value;
            listener.onEvent(new DocumentSnapshot(b, a, found.isEmpty() ? null : found.get(0).data), null);
        };
        AsyncEventListener async = new AsyncEventListener(Runnable::run, toSnapshot);
        QueryListener registered = client.listen(CoreQuery.atPath(a.a_2), new querycore.ListenSettings(), async);
        return new firestoreapi.SnapshotRegistration(async, client, registered, 1);
    }
}
