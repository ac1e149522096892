/*
 * Builds the sign-in screen and wires four views to one listener class, told apart by kind. The
 * fields are public so those listeners can read them. Google sign-in goes through an auto-managed
 * GoogleApiClient. Its activity result, matched by request code, is turned into a Firebase
 * credential and signed in, and LoginCompleteListener kind 1 handles the outcome.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.authui.ConnectionFailedListener;
import app.authui.LoginClickListener;
import app.authui.LoginCompleteListener;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.lanbelio.cguniversityunsolvedpapers.R;

/**
 * Sign-in screen: email and password through LoginClickListener 3 / LoginCompleteListener 0, links
 * to sign-up (1) and forgotten password (2), and Google sign-in (0) whose result comes back here
 * with request code 33212.
 */
public class loginActivity extends AppCompatActivity {
    public EditText emailInput;
    public EditText passwordInput;
    public ProgressBar progressBar;
    public FirebaseAuth auth;
    /**
     * Auto-managed by this activity, so it connects and disconnects with the activity's lifecycle;
     * connection failures go to ConnectionFailedListener.
     */
    public GoogleApiClient googleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailInput = findViewById(R.id.loginEmail);
        passwordInput = findViewById(R.id.loginPassword);
        progressBar = findViewById(R.id.loginProgressBar);
        auth = FirebaseAuth.getInstance();
        // DEFAULT_SIGN_IN requests the basic profile, and requestEmail adds the account's e-mail
        // address.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, new ConnectionFailedListener(this, 0)).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        findViewById(R.id.loginGoogleButton).setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.loginSignUpText).setOnClickListener(new LoginClickListener(this, 1));
        findViewById(R.id.loginForgotText).setOnClickListener(new LoginClickListener(this, 2));
        findViewById(R.id.loginButton).setOnClickListener(new LoginClickListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33212 must equal the request code used when the sign-in intent is started; results with
        // other codes are left to the superclass call above.
        if (requestCode == 33212) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null result, a cancelled sign-in and a failed one all end in the same toast.
            if (result != null && result.isSuccess()) {
                // Only the Google ID token goes into the credential; the access-token argument is
                // null. Passing this activity scopes the listener to it, so the listener is
                // removed when the activity stops.
                auth.signInWithCredential(GoogleAuthProvider.getCredential(result.getSignInAccount().getIdToken(), null))
                        .addOnCompleteListener(this, new LoginCompleteListener(this, 1));
            } else {
                Toast.makeText(this, "Sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
