// Stand-in for the Firebase Auth call wrapper of FirebaseUser.reauthenticate(credential).
package authcalls;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class ReauthenticateCall {
    private final FirebaseAuth auth;
    private final FirebaseUser user;
    private final EmailAuthCredential credential;

    public ReauthenticateCall(FirebaseAuth auth, boolean withLink, FirebaseUser user, EmailAuthCredential credential, int kind) {
        this.auth = auth;
        this.user = user;
        this.credential = credential;
    }

    /** Runs the call (the tenant and reCAPTCHA arguments do not matter here). */
    public Task<Void> execute(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return user.reauthenticate(credential);
    }
}
