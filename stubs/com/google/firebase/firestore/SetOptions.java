// Stand-in for Firestore SetOptions: OVERWRITE replaces the document, merge() merges into it.
package com.google.firebase.firestore;

public final class SetOptions {
    public static final SetOptions OVERWRITE = new SetOptions(false);
    private static final SetOptions MERGE = new SetOptions(true);

    public final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
