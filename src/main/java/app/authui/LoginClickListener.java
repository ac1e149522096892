/*
 * Handles the clicks on the login screen. The mode picks one of four actions: start Google
 * sign-in, open sign-up, open password recovery, or check the typed email and password and start
 * an email sign-in. An email sign-in shows the progress bar and hands its result to
 * LoginCompleteListener in mode 0.
 */
package app.authui;

import authcalls.SignInWithEmailCall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.forgetPassActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.regex.Pattern;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 means Google sign-in, 1 means sign-up, 2 means forgot password, and any other value means
     * email login.
     */
    public final int mode;
    public final loginActivity activity;

    public LoginClickListener(loginActivity loginactivity, int mode) {
        this.mode = mode;
        this.activity = loginactivity;
    }

    @Override
    public final void onClick(View view) {
        loginActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The result comes back to the activity's onActivityResult with request code
                // 33212, so the handler there must check for the same code.
                activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(activity.googleApiClient), 33212);
                return;
            case 1:
                activity.startActivity(new Intent(activity, signUpActivity.class));
                // Finishing the login screen means that pressing back from the opened screen does
                // not return to it.
                activity.finish();
                return;
            case 2:
                activity.startActivity(new Intent(activity, forgetPassActivity.class));
                activity.finish();
                return;
            // The checks run in order, and only the first one that fails is reported. Nothing is
            // sent unless every check passes.
            default:
                EditText emailInput = activity.emailInput;
                String emailText = emailInput.getText().toString();
                Objects.requireNonNull(emailText);
                String email = emailText.trim();
                EditText passwordInput = activity.passwordInput;
                String passwordText = passwordInput.getText().toString();
                Objects.requireNonNull(passwordText);
                // The password is trimmed, so the spaces around it are neither sent nor counted.
                // For example, "  abc12 " becomes "abc12", which has length 5 and fails the
                // minimum of 6.
                String password = passwordText.trim();
                if (TextUtils.isEmpty(email)) {
                    activity.emailInput.setError("Error! Enter Email");
                } else if (TextUtils.isEmpty(password)) {
                    activity.passwordInput.setError("Error! Enter password");
                } else if (password.length() < 6) {
                    activity.passwordInput.setError("Error! Password must be at least 6 digit or greater");
                } else if (!Pattern.compile("^[_A-Za-z\\d-]+(\\.[_A-Za-z\\d-]+)*@[A-Za-z\\d]+(\\.[A-Za-z\\d]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches()) {
                    Toast.makeText(activity, "Error! Enter Valid Email", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    FirebaseAuth firebaseAuth = activity.auth;
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    String tenantId = firebaseAuth.tenantId;
                    // Passes the activity when adding the listener, so the callback is tied to
                    // that activity's lifecycle. LoginCompleteListener mode 0 hides the progress
                    // bar shown above.
                    new SignInWithEmailCall(firebaseAuth, email, false, null, password, tenantId).execute(firebaseAuth, tenantId, firebaseAuth.signInRecaptchaToken).addOnCompleteListener(activity, new LoginCompleteListener(activity, 0));
                }
        }
    }
}
