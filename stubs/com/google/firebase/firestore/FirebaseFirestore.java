// Stand-in for Cloud Firestore: one in-memory store per process (see DocumentStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firestoreclient.ClientHolder;
import querycore.CoreClient;
import querymodel.QueryPath;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final com.google.firebase.firestore.UserDataReader userDataReader = new com.google.firebase.firestore.UserDataReader();
    public final ClientHolder clientProvider = new ClientHolder();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        QueryPath p = QueryPath.fromString(path);
        if (p.length() % 2 == 0) throw new IllegalArgumentException("Invalid collection reference: " + path);
        return new CollectionReference(p, this);
    }

    /** Every write is applied at once, so nothing is pending. */
    public Task<Void> waitForPendingWrites() {
        // Firebase's task instead completes once pending writes are acknowledged by the backend.
        return Tasks.forResult(null);
    }

    /** The store is always reachable. */
    public Task<Void> enableNetwork() {
        // Firebase's enableNetwork re-enables network use after disableNetwork; here nothing
        // changes.
        return Tasks.forResult(null);
    }

    CoreClient client() {
        synchronized (clientProvider) {
            clientProvider.ensureClient();
            return (CoreClient) clientProvider.client;
        }
    }
}
