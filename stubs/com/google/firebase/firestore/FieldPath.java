// Stand-in for Firestore FieldPath (also seen as D4.l_2 and firestoreapi.FieldPath).
package com.google.firebase.firestore;

import querymodel.FieldSegments;

import java.util.Arrays;

public final class FieldPath {
    public final FieldSegments internalPath;
    /** The same internal path under its other name. */
    public final FieldSegments a_2;

    private FieldPath(FieldSegments path) {
        this.internalPath = path;
        this.a_2 = path;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(new FieldSegments(Arrays.asList(fieldNames)));
    }

    /** fromDotSeparatedPath. */
    public static FieldPath a(String path) {
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + ").");
        }
        return new FieldPath(FieldSegments.fromDots(path));
    }

    @Override
    public String toString() {
        return internalPath.toString();
    }
}
