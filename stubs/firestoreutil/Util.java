// Stand-in for Firestore util Util.
package firestoreutil;

import com.google.android.gms.tasks.Continuation;

public final class Util {
    /** Passes a failure on, otherwise yields null. */
    public static final Continuation voidErrorTransformer = task -> {
        if (!task.isSuccessful()) throw task.getException();
        return null;
    };
}
