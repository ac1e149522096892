/*
 * Sets up the password-reset form. The e-mail field and the FirebaseAuth instance are kept as
 * public fields, because the send button's listener receives only this activity and kind 4.
 */
package com.lanbelio.cguniversityunsolvedpapers.authentication;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.textinput.ClickActionListener;

import com.google.firebase.auth.FirebaseAuth;
import com.lanbelio.cguniversityunsolvedpapers.R;

/**
 * Forgotten-password screen: the send button runs ClickActionListener 4, which requests the reset
 * e-mail and reports through TaskCompleteListener 5.
 */
public class forgetPassActivity extends AppCompatActivity {
    public EditText emailInput;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        emailInput = findViewById(R.id.forgetEmail);
        // Both fields are assigned before the listener is attached.
        auth = FirebaseAuth.getInstance();
        findViewById(R.id.forgetSendButton).setOnClickListener(new ClickActionListener(this, 4));
    }
}
