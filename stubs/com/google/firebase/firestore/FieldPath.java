// Stand-in for Firestore FieldPath.
package com.google.firebase.firestore;

import querymodel.FieldSegments;

import java.util.Arrays;

public final class FieldPath {
    public final FieldSegments internalPath;

    private FieldPath(FieldSegments path) {
        this.internalPath = path;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(new FieldSegments(Arrays.asList(fieldNames)));
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        // Names holding ~ * / [ or ] pass here, though Firestore rejects them in dot-separated
        // paths.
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
