// Stand-in for the Firebase Auth call wrapper of FirebaseUser.reauthenticate(credential).
package a4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class C_2 {
    private final FirebaseAuth auth;
    private final FirebaseUser user;
    private final d_2 credential;

    public C_2(FirebaseAuth auth, boolean withLink, FirebaseUser user, d_2 credential, int kind) {
        this.auth = auth;
        this.user = user;
        this.credential = credential;
    }

    /** Runs the call (the tenant and reCAPTCHA arguments do not matter here). */
    public Task<Void> w(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return user.reauthenticate(credential);
    }
}
