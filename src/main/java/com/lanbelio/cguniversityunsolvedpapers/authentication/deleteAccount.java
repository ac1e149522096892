/*
 * Sets up the delete-account form. The password field and the FirebaseAuth instance are kept as
 * public fields for the click listener to read, and the listener is given the user who is signed
 * in when the screen is created.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;

/**
 * Delete-account screen: the password is checked by re-authentication (ActionClickListener 1),
 * then FollowUpCompleteListener kind 1 deletes the account (DeleteAccountListener).
 */
public class deleteAccount extends AppCompatActivity {
    public TextInputLayout passwordLayout;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        passwordLayout = findViewById(R.id.deletePasswordLayout);
        auth = FirebaseAuth.getInstance();
        // The current user is read once, here; if nobody is signed in, null is passed on.
        findViewById(R.id.deleteAccountButton).setOnClickListener(new ActionClickListener(this, auth.getCurrentUser(), auth, 1));
    }
}
