// Stand-in for Firestore DocumentSnapshot. Whole numbers read back as Long.
package com.google.firebase.firestore;

import java.util.Map;

import querymodel.DocumentPaths;

public class DocumentSnapshot {
    public final DocumentPaths key;
    private final FirebaseFirestore firestore;
    private final Map<String, Object> data;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentPaths key, Map<String, Object> data) {
        this.firestore = firestore;
        this.key = key;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) DocumentStore.normalize(data);
    }

    public boolean contains(String field) {
        return data != null && DocumentStore.has(data, FieldPath.fromDotSeparatedPath(field).internalPath);
    }

    /**
     * A server timestamp written through this stub reads back as a java.util.Date, whereas
     * Firestore's get returns a com.google.firebase.Timestamp for timestamp fields.
     */
    public Object get(String field) {
        return data == null ? null : DocumentStore.normalize(DocumentStore.getField(data, FieldPath.fromDotSeparatedPath(field).internalPath));
    }

    public String getString(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) v;
    }

    public Long getLong(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return v == null ? null : ((Number) v).longValue();
    }

}
