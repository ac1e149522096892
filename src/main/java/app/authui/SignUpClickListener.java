/*
 * Handles the clicks on the sign-up screen. Mode 0 goes back to login. Any other mode checks the
 * name, email, password and confirmation, then starts creating the account with email and
 * password. The result goes to an ActivityTaskListener that gets the activity, the name and the
 * email.
 */
package app.authui;

import callbacks.ActivityTaskListener;

import authcalls.CreateUserCall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.authentication.loginActivity;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.regex.Pattern;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * Use 0 to go to the login screen. Any other value submits the sign-up form.
     */
    public final int mode;
    public final signUpActivity activity;

    public SignUpClickListener(signUpActivity signupactivity, int mode) {
        this.mode = mode;
        this.activity = signupactivity;
    }

    @Override
    public final void onClick(View view) {
        signUpActivity signupactivity = this.activity;
        switch (mode) {
            case 0:
                signupactivity.startActivity(new Intent(signupactivity, loginActivity.class));
                // Finishing the sign-up screen keeps it off the back stack once login is open.
                signupactivity.finish();
                return;
            default:
                EditText nameInput = signupactivity.nameInput;
                String nameText = nameInput.getText().toString();
                Objects.requireNonNull(nameText);
                String name = nameText.trim();
                EditText emailInput = signupactivity.emailInput;
                String emailText = emailInput.getText().toString();
                Objects.requireNonNull(emailText);
                String email = emailText.trim();
                EditText passwordInput = signupactivity.passwordInput;
                String passwordText = passwordInput.getText().toString();
                Objects.requireNonNull(passwordText);
                // The password and its confirmation are both trimmed before they are compared. So
                // "secret1 " and "secret1" count as a match, and the trimmed password is what gets
                // sent.
                String password = passwordText.trim();
                EditText confirmInput = signupactivity.confirmInput;
                String confirmText = confirmInput.getText().toString();
                Objects.requireNonNull(confirmText);
                String confirmPassword = confirmText.trim();
                // The checks run in order, and the first failure sets an error or shows a toast
                // and stops. The confirmation has no empty check of its own, so an empty
                // confirmation fails the equality test at the end.
                if (TextUtils.isEmpty(name)) {
                    signupactivity.nameInput.setError("Enter Your Name");
                } else if (TextUtils.isEmpty(email)) {
                    signupactivity.emailInput.setError("Error! Enter Email");
                } else if (TextUtils.isEmpty(password)) {
                    signupactivity.passwordInput.setError("Error! Enter Password");
                } else if (password.length() < 6) {
                    signupactivity.passwordInput.setError("Error! Password must be at least 6 digit or greater");
                } else if (!Pattern.compile("^[_A-Za-z\\d-]+(\\.[_A-Za-z\\d-]+)*@[A-Za-z\\d]+(\\.[A-Za-z\\d]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches()) {
                    Toast.makeText(signupactivity, "Error! Enter Valid Email", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(confirmPassword)) {
                    signupactivity.confirmInput.setError("Error! Password Does Not Match");
                } else {
                    // The progress bar is made visible before the request starts.
                    signupactivity.progressBar.setVisibility(View.VISIBLE);
                    FirebaseAuth firebaseAuth = signupactivity.auth;
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    // The user's name is not sent with the create-user call. It is handed to the
                    // completion listener, along with the email.
                    new CreateUserCall(firebaseAuth, email, password, 0).execute(firebaseAuth, firebaseAuth.tenantId, firebaseAuth.signUpRecaptchaToken).addOnCompleteListener(new ActivityTaskListener(signupactivity, name, email, 4));
                }
        }
    }
}
