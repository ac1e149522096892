// Stand-in for Firestore UserDataReader: parseData turns a plain value into a stored value.
package com.google.firebase.firestore;

public final class UserDataReader {
    public querymodel.Value parseData(Object value, querycore.ParseContext context) {
        return new querymodel.Value(DocumentStore.normalize(value));
    }
}
