// Stand-in for Firestore DocumentSnapshot (also seen as D4.i_2, documents.DocumentSnapshot and
// firestore.DocSnapshot). Whole numbers read back as Long.
package com.google.firebase.firestore;

import java.util.Map;

import querymodel.DocumentPaths;

public class DocumentSnapshot {
    /** The document key. */
    public final DocumentPaths b;
    private final FirebaseFirestore firestore;
    private final Map<String, Object> data;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentPaths key, Map<String, Object> data) {
        this.firestore = firestore;
        this.b = key;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** exists(). */
    public boolean b() {
        return exists();
    }

    public String getId() {
        return b.a_2.f();
    }

    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) DocumentStore.normalize(data);
    }

    /** getData(). */
    public Map<String, Object> f() {
        return getData();
    }

    /** getData(). */
    public Object j() {
        return getData();
    }

    public boolean contains(String field) {
        return data != null && DocumentStore.has(data, FieldPath.a(field).internalPath);
    }

    public Object get(String field) {
        return data == null ? null : DocumentStore.normalize(DocumentStore.getField(data, FieldPath.a(field).internalPath));
    }

    /** get(field). */
    public Object d(String field) {
        return get(field);
    }

    /** get(field). */
    public Object g(String field) {
        return get(field);
    }

    public String getString(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) v;
    }

    /** getString(field). */
    public String h(String field) {
        return getString(field);
    }

    public Long getLong(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return v == null ? null : ((Number) v).longValue();
    }

}
