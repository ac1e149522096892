// Stand-in for Firestore util Util: a (random source) and b (void error transformer).
package M4;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;

public final class r_2 {
    public static final SecureRandom a = new SecureRandom();
    /** Passes a failure on, otherwise yields null. */
    public static final Continuation b = task -> {
        if (!task.isSuccessful()) throw task.getException();
        return null;
    };
}
