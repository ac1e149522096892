// Stand-in for Firestore QueryDocumentSnapshot: a snapshot that exists.
package com.google.firebase.firestore;

import java.util.Map;

import querymodel.DocumentPaths;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentPaths key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
