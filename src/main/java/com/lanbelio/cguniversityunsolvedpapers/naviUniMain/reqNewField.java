/*
 * Collects a request for a new field: a field name (prefilled from the "universe" extra), a
 * college name and a description. These are stored, with the requester's email, uid and a server
 * timestamp, as a new document in the requests collection. The checks run in a fixed order and the
 * first empty input gets an error and focus, so each tap raises one error at most. The activity
 * closes once the write succeeds.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import com.google.firebase.auth.FirebaseUser;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class reqNewField extends AppCompatActivity {

    public TextInputLayout titleLayout, universityLayout, descriptionLayout;
    public ProgressBar progressBar;
    public Button submitButton;

    public FirebaseFirestore firestore;
    public FirebaseUser currentUser;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_req_new_field);

        ActionBar actionBar;
        setSupportActionBar(findViewById(R.id.rnfToolbar));
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Request For New Field");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firestore = FirebaseFirestore.getInstance();
        // Read once here, so a user who signs in after this screen opens still gets the sign-in
        // toast until the activity is recreated.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        titleLayout = findViewById(R.id.titleLayout);
        descriptionLayout = findViewById(R.id.descriptionLayout);
        universityLayout = findViewById(R.id.universityLayout);
        submitButton = findViewById(R.id.submitButton);

        String universe = getIntent().getStringExtra("universe");

        // An absent extra gives null, which leaves the title empty for the user to type.
        Objects.requireNonNull(titleLayout.getEditText()).setText(universe);

        progressBar = findViewById(R.id.fieldProgressBar);

        submitButton.setOnClickListener(view -> {
            if (currentUser != null) {

                // Emptiness is checked on the raw text, so a field holding only spaces passes.
                if (Objects.requireNonNull(titleLayout.getEditText()).getText().toString().isEmpty()) {
                    titleLayout.setError("Please enter field name");
                    titleLayout.requestFocus();
                } else
                if (Objects.requireNonNull(universityLayout.getEditText()).getText().toString().isEmpty()) {
                    universityLayout.setError("Please enter college name");
                    universityLayout.requestFocus();
                } else
                if (Objects.requireNonNull(descriptionLayout.getEditText()).getText().toString().isEmpty()) {
                    descriptionLayout.setError("Please write some details");
                    descriptionLayout.requestFocus();
                } else {
                    // The spinner shows while the write runs and hides on either outcome; add()
                    // always creates a new document with its own id, so each tap that passes
                    // validation adds one.
                    progressBar.setVisibility(View.VISIBLE);
                    Map<String, Object> request = new HashMap<>();

                    request.put("field", titleLayout.getEditText().getText().toString());
                    request.put("collegeName", universityLayout.getEditText().getText().toString());
                    request.put("email", currentUser.getEmail());
                    request.put("description", descriptionLayout.getEditText().getText().toString());
                    request.put("uid", currentUser.getUid());
                    // serverTimestamp is a placeholder that the server replaces with its own time
                    // when writing, so the device clock does not affect requestedAt.
                    request.put("requestedAt", FieldValue.serverTimestamp());
                    firestore.collection("requests").add(request)
                            .addOnSuccessListener(documentReference -> {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(this, "Field Added Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            })
                            .addOnFailureListener(e -> {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(this, "Error" + e, Toast.LENGTH_SHORT).show();
                            });
                }
            } else
                Toast.makeText(this, "You must sign in", Toast.LENGTH_SHORT).show();

        });
    }


    @Override

    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
