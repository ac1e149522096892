// Stand-in for Firestore FirestoreClientProvider: holds the client.
package firestoreclient;

import com.google.firebase.firestore.DocumentStore;

import querycore.CoreClient;

public final class ClientHolder {
    public CoreClient client;

    /** ensureConfigured. */
    public synchronized void ensureClient() {
        if (client == null) {
            client = new CoreClient(DocumentStore.get());
        }
    }
}
