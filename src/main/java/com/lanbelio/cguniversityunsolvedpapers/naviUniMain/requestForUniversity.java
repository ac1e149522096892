/*
 * Lets a user pick a file and submit a request for a new university. The submit button's behaviour
 * is an ActionClickListener built with mode 3, and it is swapped when a file is picked. The picker
 * callback replaces it with one carrying the chosen Uri and the second entry from
 * CallbackDispatcher.fileInfo. Cancel and the toolbar's up arrow both just finish the activity.
 */
package com.lanbelio.cguniversityunsolvedpapers.naviUniMain;

import com.google.firebase.auth.FirebaseUser;

import app.listeners.ActionClickListener;
import app.listeners.CallbackDispatcher;
import app.textinput.ClickActionListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Objects;

public class requestForUniversity extends AppCompatActivity {

    public EditText nameInput;
    public Button submitButton;
    public Button cancelButton;
    public TextView statusView;

    public FirebaseUser currentUser;
    public FirebaseFirestore firestore;
    public StorageReference storageRef;
    public FirebaseAuth auth;
    /**
     * Public, and not launched anywhere in this file; its callback is the only place where submit
     * gets a file attached.
     */
    public ActivityResultLauncher<String> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_university);

        nameInput = findViewById(R.id.nameEditText);

        submitButton = findViewById(R.id.submitRequestBtn);
        statusView = findViewById(R.id.requestStatusView);
        cancelButton = findViewById(R.id.cancelRequestBtn);
        //actionbar
        ActionBar actionBar;
        setSupportActionBar(findViewById(R.id.rfUniversityToolbar));
        actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Request For New University");
        //add back button on actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        storageRef = FirebaseStorage.getInstance().getReference();
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();

        // Registered in onCreate, as the result API requires; its callback takes the picked file as the
        // result.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                result -> {
                    // The picked PDF: show its name and size and arm submit with it (ActionClickListener 3).
                    if (result == null) return;
                    // fileInfo's first entry is shown with the second in brackets. Each new pick
                    // replaces submit's listener, so only the latest file is sent.
                    String[] info = CallbackDispatcher.fileInfo(this, result);
                    statusView.setText(info[0] + " (" + info[1] + ")");
                    submitButton.setOnClickListener(new ActionClickListener(this, result, info[1], 3));
                }
        );


        cancelButton.setOnClickListener(view -> finish());
        // The pick button gets a ClickActionListener built with this activity and 7; unlike
        // submit, this listener is set once and never replaced.
        findViewById(R.id.pickFileBtn).setOnClickListener(new ClickActionListener(this, 7));
        // Before a file is picked, submit only reports what is missing.
        submitButton.setOnClickListener(new ActionClickListener(this, null, null, 3));


    }


    @Override

    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // home is the up arrow enabled in onCreate; like cancel, it finishes the activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
