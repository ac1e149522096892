// Stand-in for Firestore core FirestoreClient: runs queries, listeners and
// writes against the process-wide in-memory DocumentStore.
package querycore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentStore;

import java.util.List;

public final class CoreClient {
    public final DocumentStore store;

    public CoreClient(DocumentStore store) {
        this.store = store;
    }

    /** Registers a listener; the first and every later result reach it through the main looper. */
    public QueryListener listen(CoreQuery query, ListenSettings settings, AsyncEventListener listener) {
        QueryListener queryListener = new QueryListener(query, listener);
        store.addListener(queryListener);
        return queryListener;
    }

    public void stopListening(QueryListener queryListener) {
        store.removeListener(queryListener);
    }

    /** Applies the mutations (PatchMutation) in order. */
    public Task<Void> write(List mutations) {
        return store.applyMutations(mutations);
    }
}
