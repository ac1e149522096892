// Stand-in for Firestore SetOptions (also seen as D4.C_2 and firestore.WriteOptions):
// b / CREATE = overwrite the document, c / UPDATE = merge into it.
package com.google.firebase.firestore;

public final class SetOptions {
    public static final SetOptions b = new SetOptions(false);
    public static final SetOptions c = new SetOptions(true);
    public static final SetOptions CREATE = b;
    public static final SetOptions UPDATE = c;

    public final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }
}
