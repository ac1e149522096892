// Stand-in for the Firebase Auth call wrapper of createUserWithEmailAndPassword.
package authcalls;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class CreateUserCall {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public CreateUserCall(FirebaseAuth auth, String email, String password, int kind) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    /**
     * This stub ignores the tenant and reCAPTCHA token given to execute, which the real Firebase
     * wrapper sends to the backend.
     */
    public Task<AuthResult> execute(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return this.auth.createUserWithEmailAndPassword(email, password);
    }
}
