// Stand-in for the Firebase Auth call wrapper of sendPasswordResetEmail(email, settings).
package a4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class F_2 {
    private final FirebaseAuth auth;
    private final String email;

    public F_2(FirebaseAuth auth, String email, a settings, int kind) {
        this.auth = auth;
        this.email = email;
    }

    public Task<Void> w(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return this.auth.sendPasswordResetEmail(email);
    }
}
