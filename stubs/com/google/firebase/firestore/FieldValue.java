// Stand-in for Firestore FieldValue sentinels.
package com.google.firebase.firestore;

import java.util.List;

public abstract class FieldValue {
    /**
     * Firestore's FieldValue also offers delete, arrayUnion, arrayRemove and increment.
     */
    public static FieldValue serverTimestamp() {
        return new ServerTimestampFieldValue();
    }

    public static final class ServerTimestampFieldValue extends FieldValue {
    }

    public static final class DeleteFieldValue extends FieldValue {
    }

    public static final class ArrayUnionFieldValue extends FieldValue {
        public final List elements;

        public ArrayUnionFieldValue(List elements) {
            this.elements = elements;
        }
    }
}
