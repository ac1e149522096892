/*
 * Sets up the sign-up form. Its four inputs, the progress bar and FirebaseAuth are kept as public
 * fields, because the click listeners and the later account-creation callback read them from this
 * activity instead of receiving them as arguments.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.authui.SignUpClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;

/**
 * Sign-up screen. Register runs SignUpClickListener 1 (form checks, account creation, then
 * callbacks.ActivityTaskListener 4); "already have an account" runs SignUpClickListener 0.
 */
public class signUpActivity extends AppCompatActivity {
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmInput;
    public ProgressBar progressBar;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        nameInput = findViewById(R.id.signUpName);
        emailInput = findViewById(R.id.signUpEmail);
        passwordInput = findViewById(R.id.signUpPassword);
        confirmInput = findViewById(R.id.signUpConfirm);
        progressBar = findViewById(R.id.signUpProgressBar);
        // Must be set here: ActivityTaskListener later reads auth.getUid() to name the users
        // document, and its requireNonNull throws if no uid is available.
        auth = FirebaseAuth.getInstance();
        // Both views share one listener class; kind 1 is the register path and kind 0 the switch
        // to sign-in.
        findViewById(R.id.signUpButton).setOnClickListener(new SignUpClickListener(this, 1));
        findViewById(R.id.signUpLoginText).setOnClickListener(new SignUpClickListener(this, 0));
    }
}
