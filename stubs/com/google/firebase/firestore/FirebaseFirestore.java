// Stand-in for Cloud Firestore: one in-memory store per process (see DocumentStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firestoreclient.ClientHolder;
import querycore.CoreClient;
import querymodel.QueryPath;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The user-data reader. */
    public final c1.l_2 g = new c1.l_2();
    /** The client provider. */
    public final ClientHolder i = new ClientHolder();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** getInstance(). */
    public static FirebaseFirestore d() {
        return getInstance();
    }

    public CollectionReference collection(String path) {
        QueryPath p = QueryPath.fromString(path);
        if (p.length() % 2 == 0) throw new IllegalArgumentException("Invalid collection reference: " + path);
        return new CollectionReference(p, this);
    }

    /** collection(String). */
    public CollectionReference a(String path) {
        return collection(path);
    }

    /** waitForPendingWrites(): every write is applied at once, so nothing is pending. */
    public Task<Void> b() {
        return Tasks.forResult(null);
    }

    /** enableNetwork(): the store is always reachable. */
    public Task<Void> c() {
        return Tasks.forResult(null);
    }

    CoreClient client() {
        synchronized (i) {
            i.ensureClient();
            return (CoreClient) i.client;
        }
    }
}
