// Stand-in for the Firebase Auth call wrapper of signInWithEmailAndPassword.
package authcalls;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class SignInWithEmailCall {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    /**
     * This stub ignores the linking flag, the user, the tenant and the reCAPTCHA token, which
     * Firebase's own wrapper uses in its request.
     */
    public SignInWithEmailCall(FirebaseAuth auth, String email, boolean forLinking, FirebaseUser user, String password, String tenantId) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public Task<AuthResult> execute(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return this.auth.signInWithEmailAndPassword(email, password);
    }
}
