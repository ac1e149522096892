// Stand-in for Firestore CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

import querycore.CoreQuery;
import querymodel.DocumentPaths;
import querymodel.QueryPath;

public class CollectionReference extends Query {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public CollectionReference(QueryPath path, FirebaseFirestore firestore) {
        super(CoreQuery.atPath(path), firestore);
    }

    /**
     * Nothing checks that the appended path names a document, whereas Firestore throws
     * IllegalArgumentException when the result has an odd number of segments.
     */
    public DocumentReference document(String path) {
        QueryPath p = (QueryPath) query.path.append(QueryPath.fromString(path));
        return new DocumentReference(new DocumentPaths(p), firestore);
    }

    /** document(): a new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        return ref.set(data).continueWith(Runnable::run, t -> {
            t.getResult();
            return ref;
        });
    }

}
