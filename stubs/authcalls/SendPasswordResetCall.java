// Stand-in for the Firebase Auth call wrapper of sendPasswordResetEmail(email, settings).
package authcalls;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

public final class SendPasswordResetCall {
    private final FirebaseAuth auth;
    private final String email;

    public SendPasswordResetCall(FirebaseAuth auth, String email, ActionCodeSettings settings, int kind) {
        this.auth = auth;
        this.email = email;
    }

    public Task<Void> execute(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        // This uses the overload without ActionCodeSettings, so the constructor's settings are
        // dropped.
        return this.auth.sendPasswordResetEmail(email);
    }
}
